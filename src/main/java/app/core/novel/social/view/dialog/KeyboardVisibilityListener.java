/*
 * Reacts to keyboard changes reported by KeyboardHelper by resizing the dialog's input container
 * and, when the keyboard opens, scrolling the dialog's scroll view to its bottom. Both views are
 * fetched from the dialog on each call and skipped when null.
 */
package app.core.novel.social.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.fenrivel.novel.social.view.dialog.FeedbackCommentReportDialog;

import core.app.base.util.KeyboardHelper;

/**
 * While the keyboard shows, the space below the report panel's content takes its height and the
 * advice box scrolls into view; after, the space is the navigation bar's again.
 */
public final class KeyboardVisibilityListener implements KeyboardHelper.OnKeyboardChangeListener {
    private final FeedbackCommentReportDialog dialog;

    public KeyboardVisibilityListener(FeedbackCommentReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onKeyboardChange(boolean shown, int height) {
        View space = dialog.getInputContainer();
        if (space != null) {
            ViewGroup.LayoutParams params = space.getLayoutParams();
            // Example: the keyboard shown at 800 px gives 800; hidden gives the dialog's nav bar
            // height, whatever height was passed.
            params.height = shown ? height : dialog.getNavBarHeight();
            space.setLayoutParams(params);
        }
        ScrollView scrollView = dialog.getScrollView();
        if (shown && scrollView != null) {
            // Posting puts the scroll after the relayout that the new height requests, so it
            // reaches the bottom of the enlarged content.
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        }
    }
}
