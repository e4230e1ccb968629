/*
 * Wraps a feed cell as a mall row and builds the row's card data from the same cell.
 */
package app.core.feature.mall.ui.card.model;

import com.fenrivel.novel.rpc.model.CellViewData;

import app.core.novel.bookmall.model.cell.BookMallData;

/** A row made from a part of a feed card: the card's cell and the card it belongs to. */
public class BookCardItem extends BookMallData {
    public final CellViewData cellData;
    /**
     * Not final, so the card data built here can be replaced later.
     */
    public BookCardData cardData;
    /** Where the card's next batch of books starts. */
    public int offset;

    public BookCardItem(CellViewData cellData) {
        super(cellData);
        this.cellData = cellData;
        this.cardData = new BookCardData(cellData);
    }
}
