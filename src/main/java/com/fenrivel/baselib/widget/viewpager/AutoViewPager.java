/*
 * A ViewPager that advances on its own: while attached it runs one Runnable every INTERVAL_MS,
 * which moves one page forward with animation and wraps from the last page to the first. setData
 * passes items to an AbsViewPagerAdapter and returns to the first page. Attaching starts the cycle
 * and detaching stops it.
 */
package com.fenrivel.baselib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/** A pager that turns to its next page by itself every few seconds while attached. */
public class AutoViewPager<T> extends ViewPager {
    public static final long INTERVAL_MS = 4000L;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With zero or one page nothing moves, but the runnable still posts itself again, so
            // the cycle resumes once more pages arrive.
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps around: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Reposted after every run, so the interval counts from the last turn, including turns
            // skipped for too few pages.
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoViewPager(Context context) {
        this(context, null);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these items from the first page. */
    @SuppressWarnings("unchecked")
    public void setData(List<? extends T> items) {
        PagerAdapter adapter = getAdapter();
        // With any other adapter the items are ignored, but the pager still jumps to page 0.
        if (adapter instanceof AbsViewPagerAdapter) {
            ((AbsViewPagerAdapter<T>) adapter).setItems(items);
        }
        setCurrentItem(0, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a detach and reattach from leaving two runnables, which
        // would turn pages twice as often.
        removeCallbacks(turn);
        postDelayed(turn, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before the superclass detaches, so no turn runs once the view has left the
        // window.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
