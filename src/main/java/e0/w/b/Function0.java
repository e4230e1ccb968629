package e0.w.b;

/** Kotlin's Function0 under its compiled package. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
