/*
 * A vertical list built in code from two parallel arrays, with one tappable TextView per age
 * range. A tap goes through select, which stores the range, gives the matching line the selected
 * state and the "on" colour, gives every other line the "off" colour, and tells the listener.
 */
package com.fenrivel.novel.widget.agepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.baselib.R;
import com.fenrivel.novel.rpc.model.AgeRange;

/** One line per age range; the tapped one is marked and handed to the listener. */
public final class AgePickerSelector extends LinearLayout {
    /**
     * RANGES and LABELS are read by the same index, so the two arrays must stay the same length
     * and in the same order.
     */
    private static final AgeRange[] RANGES = {AgeRange.Between_13_15, AgeRange.Between_16_17, AgeRange.GreaterEqual_18};
    private static final int[] LABELS = {R.string.age_range_13_15, R.string.age_range_16_17, R.string.age_range_18_plus};

    private final TextView[] choices = new TextView[RANGES.length];
    private AgeRange ageRange = AgeRange.Unknown;
    private OnAgeSelectListener listener;

    public AgePickerSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12 dp converted to pixels, used on all four sides of each line.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < RANGES.length; i++) {
            final AgeRange range = RANGES[i];
            TextView choice = new TextView(context);
            choice.setText(LABELS[i]);
            choice.setGravity(Gravity.CENTER);
            choice.setPadding(padding, padding, padding, padding);
            choice.setTextColor(getResources().getColor(R.color.age_range_text));
            choice.setOnClickListener(v -> select(range));
            choices[i] = choice;
            addView(choice, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Unknown matches no entry in RANGES, so every line starts unmarked and getAgeRange()
        // returns Unknown.
        select(AgeRange.Unknown);
    }

    private void select(AgeRange range) {
        ageRange = range;
        for (int i = 0; i < RANGES.length; i++) {
            choices[i].setSelected(RANGES[i] == range);
            choices[i].setBackgroundColor(getResources().getColor(RANGES[i] == range ? R.color.age_range_choice_on : R.color.age_range_choice_off));
        }
        // Unknown gets no callback, and construction gets none either, because no listener is set
        // yet. Tapping the same range again calls the listener again.
        if (listener != null && range != AgeRange.Unknown) {
            listener.onAgeSelected(range);
        }
    }

    /** The picked range, Unknown before a pick. */
    public AgeRange getAgeRange() {
        return ageRange;
    }

    public void setAgeSelectListener(OnAgeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAgeSelectListener {
        void onAgeSelected(AgeRange ageRange);
    }
}
