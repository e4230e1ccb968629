package deps.app.feature.config.model;

/** The value of the "last_read_remove_bookshelf_v350" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class LastReadRemoveBookshelfV350Model {
}
