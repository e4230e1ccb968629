/*
 * Static builders that add each view straight to the given page, so the order of calls sets the
 * top-to-bottom order on screen. text is the base, so every view, choices and next included, gets
 * the shared text colour and an 8 dp top margin. choice builds on text, and next builds on choice.
 * mark and enable each set the selected or enabled state together with the matching background
 * colour.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.baselib.R;

/** The views the two picker pages share: text lines, choices and the next button. */
final class PickerViews {
    private PickerViews() {
    }

    static TextView text(LinearLayout page, int sizeSp) {
        TextView view = new TextView(page.getContext());
        view.setTextSize(sizeSp);
        view.setTextColor(page.getResources().getColor(R.color.age_range_text));
        // The view is added to the page here, so callers must not add it again, since a view can
        // have only one parent.
        page.addView(view, params(page));
        return view;
    }

    /** A choice line: highlighted once chosen. */
    static TextView choice(LinearLayout page, int label, View.OnClickListener onClick) {
        TextView view = text(page, 16);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        int padding = dp(page, 12);
        view.setPadding(padding, padding, padding, padding);
        // Every choice starts unhighlighted.
        mark(view, false);
        view.setOnClickListener(onClick);
        return view;
    }

    /** The next button: it does nothing until a choice is made. */
    static TextView next(LinearLayout page, View.OnClickListener onClick) {
        TextView view = choice(page, R.string.age_range_next, onClick);
        view.setTextColor(page.getResources().getColor(R.color.age_range_card));
        // Built as a choice, then given the card colour for its text and set disabled, so it shows
        // the disabled background until enable(view, true) is called.
        enable(view, false);
        return view;
    }

    static void mark(TextView view, boolean chosen) {
        view.setSelected(chosen);
        view.setBackgroundColor(view.getResources().getColor(chosen ? R.color.age_range_choice_on : R.color.age_range_choice_off));
    }

    static void enable(TextView view, boolean enabled) {
        view.setEnabled(enabled);
        // This replaces the background that mark set; an enabled next uses the same on colour as a
        // chosen row.
        view.setBackgroundColor(view.getResources().getColor(enabled ? R.color.age_range_choice_on : R.color.age_range_next_off));
    }

    private static LinearLayout.LayoutParams params(LinearLayout page) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(page, 8);
        return params;
    }

    private static int dp(View view, int dp) {
        // The pixel value is truncated: 12 dp at density 2.75 gives 33 px.
        return (int) (dp * view.getResources().getDisplayMetrics().density);
    }
}
