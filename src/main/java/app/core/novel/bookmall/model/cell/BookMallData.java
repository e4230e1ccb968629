package app.core.novel.bookmall.model.cell;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.NovelShowType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import shared.core.biz.mall.model.book.BookInfo;

/**
 * One row of the book mall: a cell the server sent, with the books it shows. The cell's fields
 * are read through the getters, so a row without a cell reads as empty.
 */
public abstract class BookMallData implements Serializable {
    private CellViewData cell;
    private List<BookInfo> bookList;
    public String sessionId;
    public String requestId;
    private boolean shown;

    public BookMallData() {
    }

    public BookMallData(CellViewData cell) {
        this.cell = cell;
    }

    public CellViewData getCell() {
        return cell;
    }

    public void setCell(CellViewData cell) {
        this.cell = cell;
        this.bookList = null;
    }

    public String getCellId() {
        return cell != null && cell.id != null ? cell.id : "";
    }

    public String getCellName() {
        return cell != null && cell.name != null ? cell.name : "";
    }

    /** The cell's English name, the module name of the reports. */
    public String getCellEngName() {
        return cell != null && cell.englishName != null ? cell.englishName : getCellName();
    }

    /** The cell's show type value; -1 without one. */
    public int getCellType() {
        NovelShowType type = getShowType();
        return type != null ? type.getValue() : -1;
    }

    public NovelShowType getShowType() {
        return cell != null ? cell.showType : null;
    }

    public long getChannelId() {
        return cell != null ? cell.channelId : 0L;
    }

    public String getRequestId() {
        return requestId != null ? requestId : "";
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUrl() {
        return cell != null ? cell.url : null;
    }

    public String getMoreUrl() {
        return getUrl();
    }

    public String getSubTitle() {
        return cell != null ? cell.subTitle : null;
    }

    /** How many rows the next batch of this cell asks for. */
    public int getPageSize() {
        return cell != null && cell.nextNum > 0 ? cell.nextNum : 10;
    }

    /** The cell that holds the books: the cell itself unless a kind of row says otherwise. */
    public CellViewData getBookListCell() {
        return cell;
    }

    /** The books of the row, made once from its book list cell. */
    public List<BookInfo> getBookList() {
        if (bookList == null) {
            List<BookInfo> list = new ArrayList<>();
            CellViewData source = getBookListCell();
            if (source != null && source.books != null) {
                for (ApiBookInfo book : source.books) {
                    list.add(new BookInfo(book));
                }
            }
            bookList = list;
        }
        return bookList;
    }

    public void setBookList(List<BookInfo> bookList) {
        this.bookList = bookList;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    /** Whether the user may dislike books of this row. */
    public boolean supportDislike() {
        return false;
    }

    /** Marks the disliked book; true when the row's look may change. */
    public boolean onBookDislikeRealHandle$app_fizzoOfficialRelease(String bookId) {
        boolean changed = false;
        for (BookInfo book : getBookList()) {
            if (bookId.equals(book.bookId)) {
                book.setDisliked(true);
                changed = true;
            }
        }
        return changed;
    }

    public boolean onBookDislikeRealHandle(String bookId) {
        return onBookDislikeRealHandle$app_fizzoOfficialRelease(bookId);
    }

    /** The request for this cell's next batch. */
    public GetCellChangeRequest getCellChangeRequest() {
        return new GetCellChangeRequest();
    }
}
