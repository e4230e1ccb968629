package vendor.app.core.config.model;

/** The value of the "comic_book_end_v365" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ComicBookEndV365Model {
}
