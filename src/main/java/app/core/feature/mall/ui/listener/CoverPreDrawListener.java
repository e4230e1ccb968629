/*
 * Sets a recycler item's recommendation line count during the first pre-draw pass, once the title
 * has been measured.
 */
package app.core.feature.mall.ui.listener;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import e.books.reading.apps.R;

/**
 * Once a book item's title is laid out, gives its recommendation the lines the title leaves: one
 * under a title of two lines, two under a title of one. Runs once per bind.
 */
public final class CoverPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final TextView titleView;
    private final RecyclerView.ViewHolder holder;

    public CoverPreDrawListener(TextView titleView, RecyclerView.ViewHolder holder) {
        this.titleView = titleView;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the listener acts only once; later pre-draw passes of the same tree no
        // longer call it.
        titleView.getViewTreeObserver().removeOnPreDrawListener(this);
        TextView recommend = holder.itemView.findViewById(R.id.tv_recommend_reason);
        if (recommend != null) {
            // A title of 3 lines also gives 1 line here, and a title of 0 or 1 lines gives 2.
            recommend.setMaxLines(titleView.getLineCount() > 1 ? 1 : 2);
        }
        // Returning true lets this frame's draw go ahead.
        return true;
    }
}
