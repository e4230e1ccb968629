package lib.novel.base.settings.comment;

/** The value of the "comment_opt_v310" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class CommentOptV310Model {
}
