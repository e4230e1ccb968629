/*
 * Turns a pull past the end of a row's list into a tap on the row's more view, so the pull and the
 * tap run the same click listener. Nothing happens when that view is null or not visible.
 * isPullEnabled reports the same check, so the list can tell whether pulling is offered.
 */
package app.novel.main.pages.search.holder.drag;

import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

/** Pulling a row's book list past its end does what its "more" does: opens the full list. */
public final class DragEndListener implements DragToEndRecyclerView.OnPullToEndListener {
    public final ViewGroup parent;
    public final View moreLayout;
    public final Object holder;

    public DragEndListener(ViewGroup parent, View moreLayout, Object holder) {
        this.parent = parent;
        this.moreLayout = moreLayout;
        this.holder = holder;
    }

    /** Whether the row has a "more" to pull to. */
    public boolean isMoreVisible(boolean ignored) {
        return moreLayout != null && moreLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isPullEnabled(boolean ignored) {
        return isMoreVisible(ignored);
    }

    @Override
    public void onPullToEnd() {
        if (isMoreVisible(false)) {
            moreLayout.performClick();
        }
    }
}
