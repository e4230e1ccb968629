/*
 * Builds a genre row from server cell data. After the base cell is set up, each category becomes
 * one tile, in server order.
 */
package core.shared.main.mall.ui.genre.data;

import com.fenrivel.novel.rpc.model.CategoryItem;
import com.fenrivel.novel.rpc.model.CellViewData;

import java.util.ArrayList;
import java.util.List;

import core.shared.main.mall.model.cell.BookCell;
import core.shared.main.mall.ui.genre.item.TagSpanBuilder;

/** A row of genre tiles made from the cell's categories. */
public class GenreCell extends BookCell {
    public final List<TagSpanBuilder> itemList = new ArrayList<>();

    public GenreCell(CellViewData cell) {
        super(cell);
        // Without categories the row has no tiles. The cell itself must not be null.
        if (cell.categories != null) {
            for (CategoryItem item : cell.categories) {
                itemList.add(TagSpanBuilder.of(item));
            }
        }
    }
}
