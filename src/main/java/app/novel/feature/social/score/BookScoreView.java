/*
 * Contract for a score part, so callers can set its stars, the user's comment and the comment
 * count, and get its root view.
 */
package app.novel.feature.social.score;

import android.view.View;

/** A book's score part: the stars, the user's own comment and the count of comments. */
public interface BookScoreView {
    View getView();

    void setStarLevel(int starLevel);

    void setBookComment(String bookComment);

    void setBookStar(Float score);

    void setCommentCount(Long commentCount);
}
