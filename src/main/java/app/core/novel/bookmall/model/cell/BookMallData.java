/*
 * Base of every mall row. It wraps a CellViewData and reads the cell's fields through getters that
 * give "", 0, -1 or null when the cell or the field is missing. It builds the row's BookInfo list
 * once, from the cell's books. Subclasses change what a row holds by overriding getBookListCell,
 * supportDislike or getCellChangeRequest. A second group of fields carries the search page's
 * context for reports and can override the cell type.
 */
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
    /**
     * Null until getBookList first runs or a caller sets it; null means the list is built from the
     * cell on the next read.
     */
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
        // Clears the cached books, so the next getBookList builds them from the new cell and does
        // not return the old cell's books.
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
        // A set override wins even when the row has a cell; otherwise the result is the show
        // type's value, or -1 when there is no cell or no type.
        if (cellTypeOverride != null) {
            return cellTypeOverride;
        }
        NovelShowType type = getShowType();
        return type != null ? type.getValue() : -1;
    }

    public NovelShowType getShowType() {
        return cell != null ? cell.showType : null;
    }

    public long getChannelId() {
        return cell != null ? cell.channelId : 0L;
    }

    /** The channel of the cell's group, as the click reports name it. */
    public long getChannelGroupId() {
        // Returns the channel id here; the method can be overridden, so a subclass may give
        // another group.
        return getChannelId();
    }

    /** What the cell's header offers (1: a "more" button); 0 when the cell gives none. */
    public int getCellOperationType() {
        return cell != null && cell.operationType != null ? cell.operationType.getValue() : 0;
    }

    public String getRequestId() {
        // A null request id reads as "", while getSessionId returns null unchanged.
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
        // With no cell, or a nextNum of zero or less, this falls back to 10. Example: nextNum 6
        // asks for 6, nextNum 0 asks for 10.
        return cell != null && cell.nextNum > 0 ? cell.nextNum : 10;
    }

    /** The cell that holds the books: the cell itself unless a kind of row says otherwise. */
    public CellViewData getBookListCell() {
        return cell;
    }

    /** The books of the row, made once from its book list cell. */
    public List<BookInfo> getBookList() {
        // Built on the first call, with each ApiBookInfo becoming a BookInfo; a missing cell or
        // book list gives an empty list. Later calls return the same list, so changes to it, such
        // as dislike marks, stay.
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
        // Replaces the cache; setting null makes the next getBookList rebuild the list from the
        // cell.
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
            // bookId must not be null, or equals throws; every book with that id is marked,
            // duplicates included.
            if (bookId.equals(book.bookId)) {
                book.setDisliked(true);
                changed = true;
            }
        }
        return changed;
    }

    public boolean onBookDislikeRealHandle(String bookId) {
        // Forwards to the method above.
        return onBookDislikeRealHandle$app_fizzoOfficialRelease(bookId);
    }

    /** The request for this cell's next batch. */
    public GetCellChangeRequest getCellChangeRequest() {
        // Returns a new empty request on every call.
        return new GetCellChangeRequest();
    }

    // The search page's context of a row: the query and search that produced it, for its reports.
    private Integer cellTypeOverride;
    private String searchInputQuery;
    private String searchAttachedInfo;
    private String searchSrcId;
    private String searchId;
    private List<com.fenrivel.novel.rpc.model.QueryType> searchQueryTypes;
    private String queryTypeCreationStatus;
    private String searchEnterFrom;
    private com.fenrivel.novel.rpc.model.NovelSearchScene searchScene;

    /** Gives a row without a cell of its own the cell type of the rows it stands among. */
    public void setCellType(int cellType) {
        // Once set, the override stays; no method here clears it back to following the show type.
        this.cellTypeOverride = cellType;
    }

    public String getSearchInputQuery() {
        return searchInputQuery;
    }

    public void setSearchInputQuery(String searchInputQuery) {
        this.searchInputQuery = searchInputQuery;
    }

    public String getSearchAttachedInfo() {
        return searchAttachedInfo;
    }

    public void setSearchAttachedInfo(String searchAttachedInfo) {
        this.searchAttachedInfo = searchAttachedInfo;
    }

    public String getSearchSrcId() {
        return searchSrcId;
    }

    public void setSearchSrcId(String searchSrcId) {
        this.searchSrcId = searchSrcId;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public List<com.fenrivel.novel.rpc.model.QueryType> getSearchQueryTypes() {
        return searchQueryTypes;
    }

    public void setSearchQueryTypes(List<com.fenrivel.novel.rpc.model.QueryType> searchQueryTypes) {
        this.searchQueryTypes = searchQueryTypes;
    }

    public String getQueryTypeCreationStatus() {
        return queryTypeCreationStatus;
    }

    public void setQueryTypeCreationStatus(String queryTypeCreationStatus) {
        this.queryTypeCreationStatus = queryTypeCreationStatus;
    }

    public String getSearchEnterFrom() {
        return searchEnterFrom;
    }

    public void setSearchEnterFrom(String searchEnterFrom) {
        this.searchEnterFrom = searchEnterFrom;
    }

    public com.fenrivel.novel.rpc.model.NovelSearchScene getSearchScene() {
        return searchScene;
    }

    public void setSearchScene(com.fenrivel.novel.rpc.model.NovelSearchScene searchScene) {
        this.searchScene = searchScene;
    }

    /** Whether the search that produced the row was for the given kind of word. */
    public boolean hasSearchQueryType(com.fenrivel.novel.rpc.model.QueryType type) {
        // With no query types set, this gives false rather than throwing.
        return searchQueryTypes != null && searchQueryTypes.contains(type);
    }

    public boolean isComicQueryType() {
        return hasSearchQueryType(com.fenrivel.novel.rpc.model.QueryType.Comics);
    }

    /** The cell's recommendation fields as reports send them. */
    public java.util.HashMap<String, String> getRecommendInfo() {
        // A new map on every call, so callers can add keys. channel_id comes from
        // getChannelGroupId, so a subclass's group id is what gets sent.
        java.util.HashMap<String, String> info = new java.util.HashMap<>();
        info.put("channel_id", String.valueOf(getChannelGroupId()));
        info.put("request_id", getRequestId());
        return info;
    }
}
