package app.novel.base.settings.bookshelf;

/** The value of the "bookshelf_filter_v420" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookshelfFilterV420Model {
}
