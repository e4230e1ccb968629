/*
 * A vertical page made of a title, an optional subtitle, one choice row per age range and a next
 * button, all added through PickerViews in that top-to-bottom order. Clicking a choice stores its
 * range, highlights only that row and enables next. Next only calls the listener; the caller then
 * reads getAgeRange.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.baselib.R;
import com.fenrivel.novel.rpc.model.AgeRange;

/**
 * The age page: a title, a subtitle, one choice per age range and a next button that works once a
 * range is chosen.
 */
public final class AgeRangePickerPage extends LinearLayout {
    /**
     * RANGES and LABELS are parallel: index i of one belongs to index i of the other, so both must
     * keep the same length and order.
     */
    private static final AgeRange[] RANGES = {AgeRange.Between_13_15, AgeRange.Between_16_17, AgeRange.GreaterEqual_18};
    private static final int[] LABELS = {R.string.age_range_13_15, R.string.age_range_16_17, R.string.age_range_18_plus};

    private final TextView titleView;
    private final TextView subTitleView;
    private final TextView nextView;
    private final TextView[] choiceViews = new TextView[RANGES.length];
    private AgeRange ageRange = AgeRange.Unknown;
    private OnPageClickedListener listener;

    public AgeRangePickerPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        titleView = PickerViews.text(this, 20);
        subTitleView = PickerViews.text(this, 14);
        // Stays hidden until setSubTitle gets a non-empty text.
        subTitleView.setVisibility(GONE);
        for (int i = 0; i < RANGES.length; i++) {
            final AgeRange range = RANGES[i];
            choiceViews[i] = PickerViews.choice(this, LABELS[i], v -> select(range));
        }
        nextView = PickerViews.next(this, v -> {
            if (listener != null) {
                listener.onPageClicked();
            }
        });
    }

    public AgeRangePickerPage(Context context, AttributeSet attrs, int defStyle, int i) {
        // Bit 2 of i replaces attrs with null and bit 4 replaces defStyle with 0; for example, i =
        // 6 calls this(context, null, 0), while i = 0 passes both through.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyle);
    }

    private void select(AgeRange range) {
        ageRange = range;
        for (int i = 0; i < RANGES.length; i++) {
            PickerViews.mark(choiceViews[i], RANGES[i] == range);
        }
        // Nothing here disables next again, so it stays enabled once any range has been chosen.
        PickerViews.enable(nextView, true);
    }

    /** The chosen range, Unknown before a choice. */
    public AgeRange getAgeRange() {
        return ageRange;
    }

    public void setOnPageClickedListener(OnPageClickedListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
        // Null and empty both hide the line, so its space collapses.
        subTitleView.setVisibility(subTitle == null || subTitle.isEmpty() ? GONE : VISIBLE);
    }

    public void setNextBtn(String text) {
        nextView.setText(text);
    }

    public interface OnPageClickedListener {
        void onPageClicked();
    }
}
