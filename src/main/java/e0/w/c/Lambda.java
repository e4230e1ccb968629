package e0.w.c;

/** Kotlin's Lambda base class under its compiled package. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
