package e0;

/** Kotlin's Lazy under its compiled name. */
public interface e_2<T> extends kotlin.Lazy<T> {
}
