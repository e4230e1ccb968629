/*
 * Extends the mall's book cell with a feed start index and two layout values. By default a row
 * holds one book with no gap between books.
 */
package app.core.feature.mall.ui.card.model;

import com.fenrivel.novel.rpc.model.CellViewData;

import core.shared.main.mall.model.cell.BookCell;

/**
 * A row of the endless feed at the end of a tab; the last one asks for the next batch. Its books
 * are shown spanCount to a row, and startIndex is the feed position of its first book.
 */
public class BookCardData extends BookCell {
    public int startIndex;

    public BookCardData() {
    }

    public BookCardData(CellViewData cell) {
        super(cell);
        // A null cell gives a startIndex of 0.
        this.startIndex = cell != null ? cell.startOffset : 0;
    }

    public int getSpanCount() {
        return 1;
    }

    /** The gap between the books of a row, in dp. */
    public int getItemSpace() {
        return 0;
    }
}
