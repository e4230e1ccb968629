/*
 * Builds a two-row sort menu in code and reports the chosen value. The constructor lays out a
 * white vertical list with one text row per sort, and each row is bound to its constant. A tap
 * calls select, which closes the popup and then notifies both listener fields in turn. Pages
 * attach listeners by assigning the public fields directly, and either field may stay null.
 */
package shared.app.biz.comment.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import e.books.reading.apps.R;

/**
 * The sort menu of a comment list: "hot" (1, most liked first) or "newest" (2). A choice closes the
 * menu and goes to the listener the page has set.
 */
public class SortPopupWindow extends PopupWindow {
    public static final int SORT_HOT = 1;
    public static final int SORT_TIME = 2;

    /**
     * Receives SORT_HOT or SORT_TIME, and is called before OnSortChangeListener for the same tap.
     */
    public interface OnSortSelectListener {
        void onSortSelect(int selectValue);
    }

    public interface OnSortChangeListener {
        void onSortChanged(int type);
    }

    public OnSortSelectListener onSortSelectListener;
    public OnSortChangeListener onSortChangeListener;

    public SortPopupWindow(Activity activity) {
        super(activity);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        menu.addView(option(activity, R.id.tv_sort_hot, R.string.comment_sort_hot, SORT_HOT));
        menu.addView(option(activity, R.id.tv_sort_time, R.string.comment_sort_time, SORT_TIME));
        setContentView(menu);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable and outside-touchable let a tap outside the menu or the back key close it
        // without a choice, and then no listener is called.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private View option(Activity activity, int id, int text, final int value) {
        TextView option = new TextView(activity);
        option.setId(id);
        option.setText(text);
        option.setTextColor(Color.DKGRAY);
        // The size is in sp, the TextView default unit.
        option.setTextSize(15);
        // Padding is 12 dp turned into pixels. At density 2.0 that gives 24 px above and below and
        // 48 px at the sides.
        int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);
        option.setPadding(padding * 2, padding, padding * 2, padding);
        option.setGravity(Gravity.CENTER_VERTICAL);
        option.setOnClickListener(v -> select(value));
        return option;
    }

    /** Hands the choice to the listeners and closes the menu. */
    private void select(int value) {
        // The menu is dismissed first, so it is already closed when either listener reacts.
        dismiss();
        if (onSortSelectListener != null) {
            onSortSelectListener.onSortSelect(value);
        }
        if (onSortChangeListener != null) {
            onSortChangeListener.onSortChanged(value);
        }
    }
}
