package app.novel.base.settings.book;

/** The value of the "book_download_v190" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookDownloadModel {
}
