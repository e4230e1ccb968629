package core.app.reader.config.model;

/** The value of the "chapter_comment_opt_v290" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class ChapterCommentOptModel {
}
