package e0;

/** Kotlin's Lazy under its compiled package. */
public interface Lazy<T> extends kotlin.Lazy<T> {
}
