package app.novel.base.config.settings;

/** The value of the "book_library_subtab_v300" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookLibraryModel {
}
