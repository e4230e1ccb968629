package shared.novel.base.settings.reader;

/** The value of the "reader_bottom_close_v340" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReaderBottomCloseModel {
}
