package e0.w.b;

/** Kotlin's Function0 under its compiled name. */
public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
