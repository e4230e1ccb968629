/*
 * Serializable record of a comment's author: user id, nickname and avatar link.
 */
package core.app.novel.comment.model;

import java.io.Serializable;

/** The writer of a comment. */
public class CommentUser implements Serializable {
    private static final long serialVersionUID = 1L;

    public long userId;
    public String nickname;
    public String avatarUrl;
}
