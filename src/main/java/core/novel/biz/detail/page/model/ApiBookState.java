/*
 * A mutable holder: DetailDataSource fills bookInfo and isInBookShelf as details arrive, and the
 * page reads and flips the same flag through isAdded and setAdded.
 */
package core.novel.biz.detail.page.model;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

/** One book of a detail page: its detail once loaded, and whether it is on the shelf. */
public final class ApiBookState {
    public ApiBookInfo bookInfo;
    public boolean isInBookShelf;

    public ApiBookState(ApiBookInfo bookInfo, boolean isInBookShelf) {
        this.bookInfo = bookInfo;
        this.isInBookShelf = isInBookShelf;
    }

    /** The page's name for isInBookShelf. */
    public boolean isAdded() {
        return isInBookShelf;
    }

    public void setAdded(boolean added) {
        isInBookShelf = added;
    }
}
