/*
 * Holds the row's holder and its more view; on a pull past the end it flags the holder and clicks
 * that view.
 */
package h.g0.b.d0.e.h0.g0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

/** Pulling a row's list past its end works as a tap on its "more" button. */
public final class DragToEndListener implements DragToEndRecyclerView.OnPullToEndListener {
    private final Context context;
    private final ViewGroup parent;
    private final View moreView;
    private final BookMallHolder<?> holder;

    public DragToEndListener(Context context, ViewGroup parent, View moreView, BookMallHolder<?> holder) {
        this.context = context;
        this.parent = parent;
        this.moreView = moreView;
        this.holder = holder;
    }

    @Override
    public void onPullToEnd() {
        // With no more view nothing happens. Otherwise pendingSlide is set before performClick, so
        // the click handler already sees the flag.
        if (moreView != null) {
            holder.pendingSlide = true;
            moreView.performClick();
        }
    }
}
