/*
 * Models one book mall row. parseBookData turns server books into BookInfo items that point back
 * to this cell, and spareBooks holds replacements that insertBookInList hands to the row's
 * callback one at a time. onBookDislike passes dislike handling to the base class.
 */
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

    /** The server's books as this cell shows them, each knowing its cell. */
    public List<BookInfo> parseBookData(List<com.fenrivel.novel.rpc.model.ApiBookInfo> books) {
        List<BookInfo> list = new ArrayList<>();
        // A null server list gives an empty list, not null.
        if (books != null) {
            for (com.fenrivel.novel.rpc.model.ApiBookInfo book : books) {
                BookInfo info = new BookInfo(book);
                // The back reference lets each book reach the row it came from.
                info.ownerCell = this;
                list.add(info);
            }
        }
        return list;
    }

    /** Whether books the user disliked are left out of this cell. */
    public boolean needFilterDislikeBooks() {
        // Always false here, so the row keeps disliked books unless a subclass answers otherwise.
        return false;
    }

    public void setNeedObserveBookDislike(boolean needObserve) {
        this.needObserveBookDislike = needObserve;
    }

    /** Hands the next spare book (with its index in the row to come) to the callback; none when empty. */
    public void insertBookInList(Function2<? super BookInfo, ? super Integer, Unit> callback) {
        if (spareBooks.isEmpty()) {
            return;
        }
        // Spares are used first-in, first-out, and each one is removed so it is handed out only
        // once.
        BookInfo book = spareBooks.remove(0);
        // The index is the current row size, so with 4 books the spare gets index 4, one past the
        // last.
        callback.invoke(book, getBookList().size());
    }

    /** Marks the disliked book of this cell; whether the cell had it. */
    public boolean onBookDislike(String bookId) {
        // Returns the base handler's answer unchanged.
        return onBookDislikeRealHandle$app_fizzoOfficialRelease(bookId);
    }
}
