/*
 * Runs before each draw of the row: once any part of the row's view is visible it marks the row
 * data as shown, unregisters itself and sends one show_module event. The shown flag lives on the
 * data, so a view rebound to data already reported only unregisters.
 */
package app.core.novel.bookmall.feed.listener;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;

import app.core.novel.bookmall.model.cell.BookMallData;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Reports a mall row as shown the first time it draws on screen, once per row data. */
public final class ModuleExposureListener implements ViewTreeObserver.OnPreDrawListener {
    private final BookMallData cell;
    private final BookMallHolder holder;
    private final String moduleType;

    public ModuleExposureListener(BookMallData cell, BookMallHolder holder, String moduleType) {
        this.cell = cell;
        this.holder = holder;
        this.moduleType = moduleType;
    }

    @Override
    public boolean onPreDraw() {
        // Data already reported, for instance by a listener on an earlier binding, makes this
        // listener remove itself without sending anything.
        if (cell.isShown()) {
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        // getGlobalVisibleRect returns false while no part of the view is on screen, so the
        // listener stays registered and checks again on the next draw.
        if (holder.itemView.getGlobalVisibleRect(new Rect())) {
            // The flag is set before removal and reporting, so any later onPreDraw for the same
            // data takes the early branch above.
            cell.setShown(true);
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            EventParams params = new EventParams();
            params.put("tab_name", "discover");
            params.put("module_name", cell.getCellEngName());
            params.put("module_type", moduleType);
            params.put("module_rank", String.valueOf(holder.getModuleRank()));
            params.put("card_id", cell.getCellId());
            params.put("category_name", holder.categoryName);
            EventReporter.report("show_module", params);
        }
        // Returning true in every case lets the draw go ahead; the listener only watches.
        return true;
    }
}
