package app.novel.base.settings.detail;

/** The value of the "book_detail_click_v340" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookDetailClickV340Model {
}
