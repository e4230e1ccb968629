/*
 * Shows a vertical list of text rows in a popup, one row per filter value. When a row is tapped,
 * the popup itself and the row's index go to the callback given at construction. setData rebuilds
 * every row on each call. The window never dismisses itself on a tap, so closing it after a pick
 * is left to the callback.
 */
package app.novel.main.pages.widget.popup.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrivel.novel.rpc.model.RuleValuePair;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A drop-down of filter values; the picked one's position goes to the callback. */
public final class FilterPopupWindow extends PopupWindow {
    public final LinearLayout content;
    public final Function2<PopupWindow, Integer, Unit> callback;
    public final List<TextView> itemViews = new ArrayList<>();

    public FilterPopupWindow(Context context, Function2<PopupWindow, Integer, Unit> callback) {
        super(context);
        this.callback = callback;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with focusable and outside-touchable, lets a tap outside
        // the window or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Shows the values, the selected one in bold. */
    public void setData(List<RuleValuePair> values, int selectedIndex) {
        content.removeAllViews();
        // Clearing both together keeps itemViews matching content's children, in the same order.
        itemViews.clear();
        Context context = content.getContext();
        // Twelve density-independent pixels, truncated to an int: at density 2.75 that is 33 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < values.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(values.get(i).name);
            item.setPadding(padding, padding, padding, padding);
            // An out-of-range selectedIndex, such as -1, leaves every row in the normal face.
            item.setTypeface(i == selectedIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            item.setOnClickListener(view -> callback.invoke(this, position));
            itemViews.add(item);
            content.addView(item);
        }
    }
}
