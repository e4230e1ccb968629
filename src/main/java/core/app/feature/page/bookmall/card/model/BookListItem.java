/*
 * A BookCell built from cell view data that also carries a mutable list of book sub items.
 */
package core.app.feature.page.bookmall.card.model;

import com.fenrivel.novel.rpc.model.CellViewData;

import java.util.ArrayList;
import java.util.List;

import core.app.feature.page.bookmall.card.item.BookSubItem;
import core.shared.main.mall.model.cell.BookCell;

/** A card that lists its books as sub items; a disliked book leaves the list. */
public class BookListItem extends BookCell {
    /**
     * Starts empty, since the constructor adds nothing, so whoever builds the card must fill it.
     */
    public final List<BookSubItem> subItems = new ArrayList<>();

    public BookListItem(CellViewData cell) {
        super(cell);
    }
}
