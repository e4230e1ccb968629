/*
 * Serializable base of all comment list rows, carrying only the newly added flag.
 */
package core.app.novel.comment.model;

import java.io.Serializable;

/** A row of a comment list. */
public class CommentItemModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Set on the comment the user has just posted, until another one is posted. */
    public boolean isNewAdded;
}
