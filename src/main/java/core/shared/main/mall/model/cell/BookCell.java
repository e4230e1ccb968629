package core.shared.main.mall.model.cell;

import com.fenrivel.novel.rpc.model.CellViewData;

import java.util.ArrayList;
import java.util.List;

import app.core.novel.bookmall.model.cell.BookMallData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shared.core.biz.mall.model.book.BookInfo;

/**
 * A mall row that shows the books of one cell. Books taken out (disliked) are replaced from the
 * spare books, when the row has any.
 */
public class BookCell extends BookMallData {
    /** Books kept back to replace books taken out of the row. */
    public final List<BookInfo> spareBooks = new ArrayList<>();
    /** While set, the row itself applies dislikes made elsewhere, since no holder shows it. */
    public boolean needObserveBookDislike;

    public BookCell() {
    }

    public BookCell(CellViewData cell) {
        super(cell);
    }

    public void setNeedObserveBookDislike(boolean needObserve) {
        this.needObserveBookDislike = needObserve;
    }

    /** Hands the next spare book (with its index in the row to come) to the callback; none when empty. */
    public void insertBookInList(Function2<? super BookInfo, ? super Integer, Unit> callback) {
        if (spareBooks.isEmpty()) {
            return;
        }
        BookInfo book = spareBooks.remove(0);
        callback.invoke(book, getBookList().size());
    }
}
