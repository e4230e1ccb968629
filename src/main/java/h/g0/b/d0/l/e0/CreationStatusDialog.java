/*
 * Builds its whole view in code: a vertical layout with a bold title and one text row per status.
 * A click on a row closes the dialog and passes that row's status to the callback. STATUSES and
 * NAMES are parallel arrays read by the same index, and optionViews keeps the rows in that same
 * order.
 */
package h.g0.b.d0.l.e0;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.novel.R;
import com.fenrivel.novel.rpc.model.NovelCreationStatus;

import java.util.ArrayList;
import java.util.List;

import app.common.view.ext.ViewUtils;
import kotlin.jvm.functions.Function1;

/**
 * Lets the user pick the creation status the results are filtered by: all, completed, ongoing
 * or updated today. The current one is shown bold; picking one hands it to the callback.
 */
public final class CreationStatusDialog extends Dialog {
    /**
     * This array sets the order of the rows, and it must line up index by index with NAMES.
     */
    public static final NovelCreationStatus[] STATUSES = {NovelCreationStatus.All, NovelCreationStatus.End,
            NovelCreationStatus.Loading, NovelCreationStatus.TodayUpdate};
    /**
     * String ids for the entries of STATUSES, with the same length and order.
     */
    private static final int[] NAMES = {R.string.search_filter_all, R.string.search_filter_completed,
            R.string.search_filter_ongoing, R.string.search_filter_daily_updates};

    public final NovelCreationStatus current;
    public final Function1<? super NovelCreationStatus, ?> callback;
    /**
     * Filled in the constructor with one row per status, in the order of STATUSES.
     */
    public final List<TextView> optionViews = new ArrayList<>();

    public CreationStatusDialog(Context context, NovelCreationStatus current,
            Function1<? super NovelCreationStatus, ?> callback) {
        super(context);
        // A null current falls back to All, so one row is always bold and selected.
        this.current = current != null ? current : NovelCreationStatus.All;
        this.callback = callback;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp, turned into pixels for the screen's density, pads all four sides.
        int padding = ViewUtils.dp2px(context, 16f);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(R.string.search_filter_title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        content.addView(title);
        for (int i = 0; i < STATUSES.length; i++) {
            // Copied into a final local so that each click lambda keeps its own status.
            final NovelCreationStatus status = STATUSES[i];
            TextView option = new TextView(context);
            option.setText(NAMES[i]);
            option.setGravity(Gravity.CENTER_VERTICAL);
            // Each row is at least 44 dp tall, whatever its text.
            option.setMinHeight(ViewUtils.dp2px(context, 44f));
            option.setTypeface(status == this.current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            option.setSelected(status == this.current);
            option.setOnClickListener(view -> {
                // dismiss runs before the callback, so the dialog is already closed even if the
                // callback throws.
                dismiss();
                callback.invoke(status);
            });
            optionViews.add(option);
            // Rows fill the width, so a tap anywhere across the line picks that status.
            content.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Set only after every row has been added to the layout.
        setContentView(content);
    }
}
