package common.app.feature.social.comment.callback;

/** What a comment row tells the page it sits in; the rows hold one but tell nothing yet. */
public interface CommentItemCallback {
}
