package b.d0.b.v0.u;

/** The value of the "landing_page_go_detail_page_reader_switch" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class j5 {
}
