package vendor.app.core.config.model;

/** The value of the "chapter_end_opt_v345" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ChapterEndOptV345Model {
}
