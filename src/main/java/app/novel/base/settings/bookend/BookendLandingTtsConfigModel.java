package app.novel.base.settings.bookend;

/** The value of the "book_end_landing_v210" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookendLandingTtsConfigModel {
}
