package w1;

/** Kotlin's Lazy under its compiled name. */
public interface d<T> extends kotlin.Lazy<T> {
}
