package e0.w.c;

/** Kotlin's Ref.ObjectRef under its compiled name: a mutable holder shared with a lambda. */
public final class b0_2<T> {
    public T element;
}
