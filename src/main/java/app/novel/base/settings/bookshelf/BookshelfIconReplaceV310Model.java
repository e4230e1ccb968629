package app.novel.base.settings.bookshelf;

/** The value of the "bookshelf_icon_replace_v310" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookshelfIconReplaceV310Model {
}
