package lib.novel.base.settings.comment;

/** The value of the "comment_login_opportunity_v375" setting as its reader parses it from JSON; nothing reads a field of it yet. */
public class CommentLoginOpportunityV375Model {
}
