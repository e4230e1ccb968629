/*
 * A horizontally scrolling row of text tabs kept in step with a ViewPager. setViewPager builds a
 * TextView per title inside tabContainer and listens for page changes. A tap goes through
 * setCurrentTab, which marks the tab and moves the pager without animation; a page the pager comes
 * to on its own is only marked. markTab is the one place that sets currentTab and the
 * bold-or-plain styling, and the listener hears only of taps.
 */
package com.fenrivel.baselib.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of text tabs joined to a ViewPager: a tab tap selects its page, a page change
 * marks its tab. The selected tab is bold and dark, the others plain and grey.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    /** The pages of a tab row: one fragment and one title each. */
    public static class InnerPagerAdapter extends FragmentPagerAdapter {
        /**
         * A private copy of the caller's list, so later changes to that list do not change the
         * page count.
         */
        private final List<Fragment> fragments;
        private final List<String> titles;

        public InnerPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
            // With this behavior only the current fragment is resumed; the pages beside it stay at
            // most STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = new ArrayList<>(fragments);
            // Kept by reference, so titles must hold at least as many entries as fragments for
            // getPageTitle to work.
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * The only child of the scroll view; tabs live here in pager order, and markTab casts every
     * child to a TextView.
     */
    private final LinearLayout tabContainer;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public LinearLayout getTabContainer() {
        return tabContainer;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Makes one tab per title and follows the pager's page. */
    public void setViewPager(ViewPager pager, List<String> titles) {
        this.viewPager = pager;
        tabContainer.removeAllViews();
        // Twelve density-independent pixels: at a density of 2 each tab gets 24px of padding on
        // both sides.
        int padding = (int) (getResources().getDisplayMetrics().density * 12);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the current tab only reports a reselect; the pager does not move.
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                        return;
                    }
                    // Selects before notifying, so the listener already sees the new currentTab
                    // and pager page.
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        // Marks the pager's present page at once, since onPageSelected fires only on later
        // changes.
        markTab(pager.getCurrentItem());
    }

    /** Selects the tab and its page. */
    public void setCurrentTab(int position) {
        markTab(position);
        // Moves without animation and only when needed; the pager's page callback then marks the
        // same tab again, which leaves the result unchanged.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Not range-checked: a position past the last tab clears every tab's bold styling while
     * currentTab still takes the value.
     */
    private void markTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextColor(selected ? Color.parseColor("#FF212121") : Color.parseColor("#FF757575"));
        }
    }
}
