/*
 * Book-cell model for a short-series row that holds back refreshes while it is off screen. When a
 * series page quits, the listener is called at once if the row is visible and has one; otherwise
 * pendingUpdate is set, and onVisible later delivers the held-back refresh.
 */
package app.novel.main.pages.bookmall.shortvideo.series;

import com.fenrivel.novel.rpc.model.CellViewData;

import java.util.concurrent.ConcurrentHashMap;

import core.shared.main.mall.model.cell.BookCell;
import lib.novel.biz.service.series.SeriesPageChangedEvent;

/**
 * The row of a horizontal list of short series. It keeps each series' watch progress and deal
 * badge, and asks its holder to show the books again when a series page the user left changes
 * them.
 */
public final class SeriesPageHolder extends BookCell {
    /** The holder showing this row. */
    public interface BookListListener {
        void onModelUpdate(SeriesPageHolder model);
    }

    public final ConcurrentHashMap<String, Integer> progressMap = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Boolean> dealStatusMap = new ConcurrentHashMap<>();
    public BookListListener listener;
    public boolean pendingUpdate;
    public boolean visible;

    public SeriesPageHolder(CellViewData cell) {
        super(cell);
    }

    /** A series page quit: the row shows its books again, now or when it next shows. */
    public void onSeriesPageChanged(SeriesPageChangedEvent event) {
        // Other page actions leave the row as it is.
        if (event.action != SeriesPageChangedEvent.PageAction.QUIT) {
            return;
        }
        // The listener is read once into a local, so the null check and the call use the same
        // listener.
        BookListListener current = listener;
        if (visible && current != null) {
            current.onModelUpdate(this);
        } else {
            pendingUpdate = true;
        }
    }

    public void onVisible() {
        visible = true;
        BookListListener current = listener;
        if (pendingUpdate && current != null) {
            current.onModelUpdate(this);
        }
    }
}
