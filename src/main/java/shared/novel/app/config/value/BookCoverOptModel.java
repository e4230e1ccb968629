package shared.novel.app.config.value;

/** The value of the "book_cover_opt_v315" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class BookCoverOptModel {
}
