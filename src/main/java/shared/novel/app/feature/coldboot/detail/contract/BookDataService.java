/*
 * Gives the detail page its book ids and launch extras. Handlers index getBookIds with pager
 * positions, so its order is the order of the pages.
 */
package shared.novel.app.feature.coldboot.detail.contract;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.List;

import shared.novel.app.feature.coldboot.model.ColdBootExtra;

/** The books of the cold start detail page and what it was opened with. */
public interface BookDataService {
    /** Null when the page was opened without a book. */
    ColdBootExtra getExtra();

    List<String> getBookIds();

    /** The books in the order of the ids; a book not loaded yet stands as its id alone. */
    List<ApiBookInfo> getBooks();
}
