package e0;

import java.io.Serializable;

/** Kotlin's Pair under its compiled name. */
public final class i<A, B> implements Serializable {
    public final A first;
    public final B second;

    public i(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
