/*
 * Holds three values of any types, fixed at construction; the fields are public and final, so the
 * getters and the fields give the same references.
 */
package e0;

/** Kotlin's Triple under its compiled name. */
public final class m<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public m(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public C getThird() {
        return third;
    }
}
