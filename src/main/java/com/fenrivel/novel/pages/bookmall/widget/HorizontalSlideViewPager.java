/*
 * A FrameLayout wrapping a WrapContentHeightViewPager that watches touches on their way down
 * without consuming them. ACTION_DOWN records the start x and re-arms the trigger. Each move
 * checks whether the pager is on its last page and the finger has travelled left past
 * triggerDistance, and if so calls onPullToEnd once. The event always continues to the pager, so
 * paging works as usual.
 */
package com.fenrivel.novel.pages.bookmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenrivel.novel.widget.WrapContentHeightViewPager;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

/**
 * Holds a pager of book pages; dragging it left on its last page by more than the trigger
 * distance calls the pull-to-end listener once per drag.
 */
public class HorizontalSlideViewPager extends FrameLayout {
    private final ViewPager pager;
    private DragToEndRecyclerView.OnPullToEndListener pullToEndListener;
    private final float triggerDistance;
    private float downX;
    private boolean fired;

    public HorizontalSlideViewPager(Context context) {
        this(context, null);
    }

    public HorizontalSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new WrapContentHeightViewPager(context, null);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 48 dp plus the system touch slop: at density 2.0 with a slop of 16 px, that is 112 px.
        triggerDistance = 48 * context.getResources().getDisplayMetrics().density + ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ViewPager getMViewPager() {
        return pager;
    }

    public void setPullToEndListener(DragToEndRecyclerView.OnPullToEndListener listener) {
        this.pullToEndListener = listener;
    }

    /** Forgets a drag, so the next one fires again. */
    public void resetDrag() {
        fired = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Each new gesture re-arms the trigger, so resetDrag matters only within a gesture
                // that has already fired.
                fired = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A pager with no adapter counts as being on its last page, and so does an empty
                // one, since 0 >= -1.
                boolean lastPage = pager.getAdapter() == null || pager.getCurrentItem() >= pager.getAdapter().getCount() - 1;
                // Distance is measured from the down point, not from the previous move, and only
                // leftward: a drag to the right makes the difference negative.
                if (!fired && lastPage && downX - event.getX() > triggerDistance && pullToEndListener != null) {
                    fired = true;
                    pullToEndListener.onPullToEnd();
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so the pager still scrolls with the same gesture.
        return super.dispatchTouchEvent(event);
    }
}
