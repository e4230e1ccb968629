/*
 * Builds a horizontal row of equal-width tabs from parallel title and icon arrays. Each tab is a
 * vertical LinearLayout holding an icon at child 0 and a title at child 1. currentTab is the
 * single selection: updateTabs marks that tab selected and colors every title from it. Taps go
 * through select, which reports a tap on the current tab as a reselect and routes any other tap
 * through setCurrentTab, the same path callers use.
 */
package com.fenrivel.baselib.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A row of tabs, each an icon over a title; one tab is selected at a time. */
public class CommonTabLayout extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    /**
     * Holds the tab views in display order; index i matches titles[i] and the position passed to
     * the listener.
     */
    private final List<View> tabs = new ArrayList<>();
    private int currentTab;
    private int textSelectColor = 0xFF000000;
    private int textUnselectColor = 0xFF888888;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds one tab per title, with the icon of the same index, and selects the first. */
    public void setTabData(CharSequence[] titles, int[] iconRes) {
        removeAllViews();
        tabs.clear();
        // iconRes must have at least as many entries as titles, or indexing it throws; extra icons
        // are ignored. An empty titles array leaves no tabs.
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconRes[i]);
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            tab.addView(icon);
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(v -> select(position));
            // A width of 0 with weight 1 gives every tab an equal share of the row: with 4 tabs in
            // 1080px, each gets 270px.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        // Resets the selection to the first tab without telling the listener, so building tabs
        // never fires onTabSelect.
        currentTab = 0;
        updateTabs();
    }

    private void select(int position) {
        // A tap on the tab that is already current only fires onTabReselect; the styling and the
        // selection stay as they are.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * The position is not range-checked: outside 0 to count - 1 no tab is drawn as selected. The
     * listener hears onTabSelect even when the position is unchanged.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
        if (listener != null) {
            listener.onTabSelect(currentTab);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public TextView getTitleView(int position) {
        // Relies on the order used in setTabData, where the title is the second child; an
        // out-of-range position gives null rather than throwing.
        return position >= 0 && position < tabs.size() ? (TextView) ((LinearLayout) tabs.get(position)).getChildAt(1) : null;
    }

    public ImageView getIconView(int position) {
        return position >= 0 && position < tabs.size() ? (ImageView) ((LinearLayout) tabs.get(position)).getChildAt(0) : null;
    }

    public int getTextSelectColor() {
        return textSelectColor;
    }

    public void setTextSelectColor(int textSelectColor) {
        // Restyles the existing tabs at once, so a color change shows without rebuilding them.
        this.textSelectColor = textSelectColor;
        updateTabs();
    }

    public int getTextUnselectColor() {
        return textUnselectColor;
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == currentTab;
            tabs.get(i).setSelected(selected);
            // Never null here, because i stays within the tab list.
            getTitleView(i).setTextColor(selected ? textSelectColor : textUnselectColor);
        }
    }
}
