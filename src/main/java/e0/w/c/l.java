package e0.w.c;

/** Kotlin's Lambda base class under its compiled name. */
public abstract class l<R> extends kotlin.jvm.internal.Lambda<R> {
    public l(int arity) {
        super(arity);
    }
}
