/*
 * Wraps one 16sp TextView; the host places getView() in its layout and sets the score and colour
 * through this class.
 */
package sdk.novel.feature.comment.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** The book's score line at the book end. */
public class CommentScoreView {
    private final TextView view;

    public CommentScoreView(Context context) {
        view = new TextView(context);
        view.setTextSize(16);
    }

    public View getView() {
        return view;
    }

    public void setScore(String score) {
        // A null or empty score clears the text instead of showing a bare label; e.g. "4.5"
        // becomes "Score 4.5".
        view.setText(score == null || score.isEmpty() ? "" : "Score " + score);
    }

    public void setTextColor(int color) {
        view.setTextColor(color);
    }
}
