/*
 * Builds one text tab per item inside a single horizontal LinearLayout that scrolls sideways
 * without a scroll bar. setItems replaces every tab and the Adapter, wires each click to the
 * listener and marks the selected index. Exposure is reported once in a posted task and again on
 * every scroll change, for every tab, with whether any part of it is on screen. The Adapter's item
 * list and the container's children share indices, which is what lets exposure look an item up by
 * child position.
 */
package com.fenrivel.novel.widget.category.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs that scrolls sideways. A click on a tab, and each tab coming into view, goes to
 * the item listener; the selected tab is shown selected.
 */
public class NovelHorizontalScrollView extends HorizontalScrollView {
    /** Told of a tab clicked (true when handled) and of a tab coming into view. */
    public interface OnItemListener {
        boolean onCategoryClick(int position, Object item);

        void onItemExposed(int position, Object item, boolean visible);
    }

    /** The tabs and which is selected. */
    public final class Adapter {
        public final List<Object> items = new ArrayList<>();
        /**
         * -1 means nothing is selected; any int is accepted, and a value outside 0..count-1 simply
         * clears the selection on every tab.
         */
        public int selectedPosition = -1;

        /**
         * Walks the container's children, not items, so it only takes effect on tabs already
         * added; setItems calls it after adding them all.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
            for (int i = 0; i < container.getChildCount(); i++) {
                container.getChildAt(i).setSelected(i == position);
            }
        }
    }

    public final LinearLayout container;
    public Adapter adapter;
    public OnItemListener itemListener;

    public NovelHorizontalScrollView(Context context) {
        this(context, null);
    }

    public NovelHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows the items as tabs, labelled by their text. */
    public void setItems(List<?> items, OnItemListener listener, int selected) {
        itemListener = listener;
        adapter = new Adapter();
        container.removeAllViews();
        // 12 dp in pixels gives 12 dp side padding and 6 dp top and bottom padding; at density 2
        // that is 24 px and 12 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // A null list gives zero tabs, but the adapter, listener and selection are still reset.
        for (int i = 0; i < (items != null ? items.size() : 0); i++) {
            final int position = i;
            final Object item = items.get(i);
            adapter.items.add(item);
            TextView tab = new TextView(getContext());
            tab.setText(String.valueOf(item));
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(view -> {
                // The selection moves only when the listener returns true; with no listener a
                // click changes nothing.
                if (itemListener != null && itemListener.onCategoryClick(position, item)) {
                    adapter.setSelectedPosition(position);
                }
            });
            container.addView(tab);
        }
        adapter.setSelectedPosition(selected);
        // Posted so the first check runs after the current work on the UI thread, giving the new
        // tabs a chance to be laid out first.
        post(this::reportExposed);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        reportExposed();
    }

    private void reportExposed() {
        if (itemListener == null || adapter == null) {
            return;
        }
        Rect visible = new Rect();
        for (int i = 0; i < container.getChildCount(); i++) {
            View tab = container.getChildAt(i);
            // getLocalVisibleRect is true when any part of the tab shows, so a half-shown tab
            // counts as visible; every tab is reported on each call, so the listener sees repeats
            // on every scroll step.
            itemListener.onItemExposed(i, adapter.items.get(i), tab.getLocalVisibleRect(visible));
        }
    }
}
