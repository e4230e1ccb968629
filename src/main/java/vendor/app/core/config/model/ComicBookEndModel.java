package vendor.app.core.config.model;

/** The value of the "comic_book_end" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ComicBookEndModel {
}
