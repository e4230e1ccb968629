package e0.w.b;

/** Kotlin's Function2 under its compiled name. */
public interface p<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
