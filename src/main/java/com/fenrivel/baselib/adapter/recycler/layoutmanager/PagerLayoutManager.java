/*
 * A LinearLayoutManager that waits for scrolling to come to rest, then takes the first fully
 * visible item as the current page. It tells pageChangeListener only when that page differs from
 * the last one.
 */
package com.fenrivel.baselib.adapter.recycler.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A list layout that shows one page at a time and tells its listener which page settled in view. */
public class PagerLayoutManager extends LinearLayoutManager {
    /** Told the position of the page that settled in view. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public OnPageChangeListener pageChangeListener;
    /**
     * Stays -1 until scrolling first comes to rest, so the first settled page is always reported.
     */
    public int currentPage = -1;

    public PagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int position = findFirstCompletelyVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                // When no item is fully visible, as with items wider than the list, the first
                // partly visible item counts instead.
                position = findFirstVisibleItemPosition();
            }
            // A scroll that settles back on the same page reports nothing. currentPage is updated
            // even when no listener is set.
            if (position != RecyclerView.NO_POSITION && position != currentPage) {
                currentPage = position;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }
        }
    }
}
