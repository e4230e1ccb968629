/*
 * Close-button action for a FeedFloatingView: it cancels the view's pending hideRunnable on its
 * handler, then removes the root view from whatever parent holds it.
 */
package app.novel.main.feature.ug.floating.view;

import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.novel.feature.ug.floatingview.ui.DraggableAdsorbableView;
import com.fenrivel.novel.feature.ug.floatingview.ui.FeedFloatingView;

/** The close button takes the entry off its page and drops its pending auto-hide. */
public final class CloseClickListener implements DraggableAdsorbableView.ActionListener {
    private final FeedFloatingView view;

    public CloseClickListener(FeedFloatingView view) {
        this.view = view;
    }

    @Override
    public void onAction(View target, boolean shrinked) {
        // The shrink is cancelled first, so a queued shrink does not run against the removed view.
        view.handler.removeCallbacks(view.hideRunnable);
        View root = view.getView();
        if (root != null && root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
