/*
 * Action for a tap on the entry's main part, chosen by the shrunk flag that the draggable
 * container passes in.
 */
package app.novel.main.feature.ug.floating.view;

import android.view.View;

import com.fenrivel.novel.feature.ug.floatingview.ui.DraggableAdsorbableView;
import com.fenrivel.novel.feature.ug.floatingview.ui.FeedFloatingView;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import polaris.PolarisRouter;

/**
 * A click on a shrunk entry brings it back to its edge; otherwise it opens the reward tasks: the
 * task page when the entry leads to a second-level page or the app has no tabs, else the rewards tab.
 */
public final class MainEntryClickListener implements DraggableAdsorbableView.ActionListener {
    private final FeedFloatingView view;

    public MainEntryClickListener(FeedFloatingView view) {
        this.view = view;
    }

    @Override
    public void onAction(View target, boolean shrinked) {
        // A shrunk entry only comes back to its edge; this tap opens nothing.
        if (shrinked) {
            FeedFloatingView.restoreToEdge(view);
        } else if (!view.getClickToLevel2() && view.getActivity() instanceof MainFragmentActivity) {
            ((MainFragmentActivity) view.getActivity()).selectTab("reward");
        } else {
            // This branch is reached when the entry leads to a second-level page or its activity
            // is not MainFragmentActivity. The source tag names this entry.
            PolarisRouter.openTaskPage(view.getActivity(), "feed_floating_view", null);
        }
    }
}
