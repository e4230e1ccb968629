/*
 * Wraps one server cell as a book card row of the endless feed; all building happens in the
 * BookCardData constructor.
 */
package app.core.novel.bookmall.feed.data.cell;

import com.fenrivel.novel.rpc.model.CellViewData;

import app.core.feature.mall.ui.card.model.BookCardData;

/** A row of the endless feed. */
public class InfiniteCellData extends BookCardData {
    public InfiniteCellData(CellViewData cell) {
        super(cell);
    }
}
