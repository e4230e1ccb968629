package e0.w.c;

/** Kotlin's Ref.ObjectRef under its compiled name: a mutable holder shared with a lambda. */
public final class x<T> {
    public T element;
}
