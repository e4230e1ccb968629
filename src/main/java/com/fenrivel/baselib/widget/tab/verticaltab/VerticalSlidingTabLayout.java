/*
 * Builds a vertical column of TextView tabs from a ViewPager2 whose adapter must be a
 * VerticalTabAdapter, one TabConfig per category giving the text, styles and colors.
 * setupWithViewPager builds the tabs unselected, moves the pager to defaultIndex, then posts the
 * first selection and only afterwards registers the page callback. Every selection ends in
 * selectTab, which restyles all tabs, scrolls the chosen one to the middle and notifies both
 * listener lists. A tap sets selectingByClick just before selecting, so the listeners can tell
 * taps from page turns.
 */
package com.fenrivel.baselib.widget.tab.verticaltab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import app.core.base.widget.tab.model.TabConfig;
import app.core.base.widget.tab.model.VerticalTabAdapter;

/**
 * A column of tabs beside a ViewPager2 whose adapter is a VerticalTabAdapter: one tab per page,
 * hot ones marked with a dot. Tapping a tab turns the pager to it; each page the pager comes to
 * selects its tab and is told to the listeners.
 */
public class VerticalSlidingTabLayout extends ScrollView {
    /** Whether tab texts may break words with a hyphen; set before setupWithViewPager. */
    public boolean hyphenEnabled;
    /**
     * Public, mutable lists; selectTab iterates over copies, so a listener may add or remove
     * listeners while being notified.
     */
    public final List<OnTabSelectedListener> tabSelectedListeners = new ArrayList<>();
    public final List<OnTabPageChangeListener> tabPageChangeListeners = new ArrayList<>();
    private OnTabClickListener tabClickListener;
    private final LinearLayout tabContainer;
    /**
     * One config per tab, in the same order as tabContainer's children; selectTab takes its valid
     * range from this list's size.
     */
    private final List<TabConfig> configs = new ArrayList<>();
    private ViewPager2 viewPager;
    /**
     * -1 means no tab is selected yet, so the first selectTab call is never taken for a repeat of
     * the current tab.
     */
    private int currentTab = -1;
    /**
     * Set by a tap right before selecting and cleared by the next selectTab call, whether that
     * call selects or returns early, so it never carries over to a later page turn.
     */
    private boolean selectingByClick;

    public VerticalSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public LinearLayout getTabContainer() {
        return tabContainer;
    }

    /** Makes the tabs of the pager's pages and, once laid out, selects the tab at defaultIndex. */
    public void setupWithViewPager(ViewPager2 pager, final int defaultIndex) {
        viewPager = pager;
        // The cast throws if the pager's adapter is not a VerticalTabAdapter; the adapter must
        // also be set before this call.
        VerticalTabAdapter adapter = (VerticalTabAdapter) pager.getAdapter();
        tabContainer.removeAllViews();
        configs.clear();
        // Clears the selection along with the tabs, so the next selectTab on any index, including
        // the old one, restyles and notifies.
        currentTab = -1;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCategoryCount(); i++) {
            final int position = i;
            TabConfig config = adapter.createTabConfig(i);
            configs.add(config);
            TextView tab = new TextView(getContext());
            tab.setText(config.text);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            // setHyphenationFrequency exists only from API 23; older devices keep their default
            // line breaking.
            if (Build.VERSION.SDK_INT >= 23) {
                tab.setHyphenationFrequency(hyphenEnabled ? Layout.HYPHENATION_FREQUENCY_NORMAL : Layout.HYPHENATION_FREQUENCY_NONE);
            }
            // The dot is half the padding across: at a density of 3 the padding is 36px and the
            // dot is 18px.
            if (adapter.isCategorySelected(i)) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(0xFFE53935);
                dot.setSize(padding / 2, padding / 2);
                tab.setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
            }
            tab.setOnClickListener(v -> onTabTapped(position));
            // Every tab starts in its normal style; only selectTab gives one the selected style.
            styleTab(tab, config, false);
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // With an out-of-range index the tabs are built, but no tab is selected and the page
        // callback is never registered.
        if (defaultIndex < 0 || defaultIndex >= configs.size()) {
            return;
        }
        // The pager moves synchronously, before the posted selection runs.
        pager.setCurrentItem(defaultIndex, false);
        // The first selection waits for the page's listeners, then the pager's own turns select.
        post(() -> {
            // Selecting before registering the callback means the first selection happens exactly
            // once, from this call.
            selectTab(defaultIndex);
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    selectTab(position);
                }
            });
        });
    }

    private void onTabTapped(int position) {
        // A repeat tap only reports onTabRepeatClick: the pager and the styling stay as they are.
        if (position == currentTab) {
            if (tabClickListener != null) {
                tabClickListener.onTabRepeatClick(position);
            }
            return;
        }
        if (tabClickListener != null) {
            tabClickListener.onTabClick(position, true);
        }
        // Whichever of the page callback and the direct call below runs selectTab first consumes
        // the flag as a tap; the other then finds the tab already current and returns.
        selectingByClick = true;
        viewPager.setCurrentItem(position, false);
        selectTab(position);
    }

    private void selectTab(int position) {
        // The flag is cleared on every early return as well, so a rejected tap cannot make a later
        // page turn look like a tap.
        if (position == currentTab || position < 0 || position >= configs.size()) {
            selectingByClick = false;
            return;
        }
        boolean byClick = selectingByClick;
        selectingByClick = false;
        for (int i = 0; i < configs.size(); i++) {
            // Restyles every tab, not only the old and new ones, so no stale styling survives.
            styleTab((TextView) tabContainer.getChildAt(i), configs.get(i), i == position);
        }
        currentTab = position;
        TextView tab = (TextView) tabContainer.getChildAt(position);
        // Centers the tab in the visible height: with a height of 600, a tab top of 900 and a tab
        // height of 100, the target scroll is 900 - 250 = 650.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        for (OnTabSelectedListener listener : new ArrayList<>(tabSelectedListeners)) {
            listener.onTabSelected(position, byClick);
        }
        for (OnTabPageChangeListener listener : new ArrayList<>(tabPageChangeListeners)) {
            listener.onTabChanged(position);
        }
    }

    private static void styleTab(TextView tab, TabConfig config, boolean selected) {
        tab.setSelected(selected);
        // The text appearance is applied before the color, so the config's color replaces any
        // color the appearance sets.
        TextViewCompat.setTextAppearance(tab, selected ? config.selectedStyle : config.normalStyle);
        tab.setTextColor(ContextCompat.getColor(tab.getContext(), selected ? config.selectedColor : config.normalColor));
    }

    public interface OnTabSelectedListener {
        /** The tab at position is selected now; byClick when a tap on it did so. */
        void onTabSelected(int position, boolean byClick);
    }

    public interface OnTabClickListener {
        void onTabClick(int position, boolean byUser);

        void onTabRepeatClick(int position);
    }

    public interface OnTabPageChangeListener {
        void onTabChanged(int position);
    }
}
