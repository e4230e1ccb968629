package app.novel.base.settings.book;

/** The value of the "bookdetail_trending_v250" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookDetailTrendingModel {
}
