/*
 * Serializable comment row that holds ids, text, author, time, like data and display flags.
 */
package core.app.novel.comment.model;

/**
 * One comment as the lists show it: its writer and text, when it was written and its likes
 * (digg count and whether the user liked it, also read as likeCount and isLiked).
 */
public class BookCommentBase extends CommentItemModel {
    /**
     * A fixed serial version keeps serialized rows readable for as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    public long commentId;
    public long bookId;
    public long groupId;
    public String content;
    public CommentUser user;
    /** Seconds since 1970. */
    public long createTime;
    public int diggCount;
    public boolean isDigged;
    /** Set when the text takes more lines than a row shows folded. */
    public boolean isContentLong;
    /** Set once the row has shown the whole text. */
    public boolean isExpanded;
    public boolean isMine;

    /**
     * Alias for diggCount, just as isLiked returns isDigged, so both pairs of names read the same
     * fields.
     */
    public int getLikeCount() {
        return diggCount;
    }

    public boolean isLiked() {
        return isDigged;
    }
}
