package shared.novel.base.model.reader;

/** The value of the "reader_linespacing_style_v280" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ReaderLinespacingStyleModel {
}
