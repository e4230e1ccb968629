package app.novel.base.settings.book;

/** The value of the "book_end_discover_v300" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookEndDiscoverModel {
}
