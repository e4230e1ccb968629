package b.d0.b.v0.u;

/** The value of the "mall_preload_opt_v440" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class c6 {
}
