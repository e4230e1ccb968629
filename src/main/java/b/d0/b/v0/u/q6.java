package b.d0.b.v0.u;

/** The value of the "lock_chapter_improve_test" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class q6 {
}
