package b.d0.b.v0.u;

/** The value of the "short_play_insert_lock_ad_test" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class f9 {
}
