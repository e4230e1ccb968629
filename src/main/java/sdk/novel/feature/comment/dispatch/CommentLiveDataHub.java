/*
 * Holds a book's id and score for a CommentScoreView. createScoreView makes the view,
 * bindScoreView puts the score on it, and updateTheme sets its text to the theme's text colour at
 * full strength. Both the bind and the theme calls do nothing for a null view, so they can be
 * called before a view exists.
 */
package sdk.novel.feature.comment.dispatch;

import android.content.Context;

import com.fenrivel.novel.reader.theme.ReaderThemeHelper;

import sdk.novel.feature.comment.view.CommentScoreView;

/** The book end's comment part: the book's score. */
public class CommentLiveDataHub {
    public final String bookId;
    private final String score;

    public CommentLiveDataHub(String bookId, String score) {
        this.bookId = bookId;
        this.score = score;
    }

    public CommentScoreView createScoreView(Context context) {
        return new CommentScoreView(context);
    }

    public void bindScoreView(Context context, CommentScoreView view) {
        if (view != null) {
            view.setScore(score);
        }
    }

    public void updateTheme(CommentScoreView view, int theme) {
        if (view != null) {
            view.setTextColor(ReaderThemeHelper.getTextColor(theme, 1.0f));
        }
    }
}
