package shared.novel.base.settings.model;

/** The value of the "reader_book_end_optimize_v301" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReaderBookEndOptModel {
}
