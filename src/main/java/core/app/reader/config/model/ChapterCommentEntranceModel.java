package core.app.reader.config.model;

/** The value of the "comment_enable_v250" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ChapterCommentEntranceModel {
}
