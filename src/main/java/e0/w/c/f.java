package e0.w.c;

/** Kotlin's DefaultConstructorMarker under its compiled name: only ever passed as null. */
public final class f {
    private f() {
    }
}
