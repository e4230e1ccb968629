/*
 * Checks on every pre-draw whether the row is on screen. The first time it is, the listener marks
 * the data shown, runs the report and unregisters itself.
 */
package app.novel.main.pages.search.holder;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.fenrivel.novel.pages.search.holder.SearchCorrectQueryHolder;

import kotlin.jvm.functions.Function0;

/** Reports the correction row once, the first time it is drawn on screen. */
public final class ShowReportPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SearchCorrectQueryHolder.CorrectQueryData data;
    public final SearchCorrectQueryHolder holder;
    public final Function0<?> report;

    public ShowReportPreDrawListener(SearchCorrectQueryHolder.CorrectQueryData data, SearchCorrectQueryHolder holder,
            Function0<?> report) {
        this.data = data;
        this.holder = holder;
        this.report = report;
    }

    @Override
    public boolean onPreDraw() {
        // Data already marked shown unregisters the listener without reporting again.
        if (data.isShown()) {
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        // True when any part of the row is visible on screen. Until then, the listener stays
        // registered and checks again on the next frame.
        if (holder.itemView.getGlobalVisibleRect(new Rect())) {
            data.setShown(true);
            report.invoke();
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Always true, so the listener never cancels a draw.
        return true;
    }
}
