package e0.w.b;

/** Kotlin's Function1 under its compiled name. */
public interface l<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
