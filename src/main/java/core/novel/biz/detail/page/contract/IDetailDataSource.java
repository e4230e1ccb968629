/*
 * Extends BookDataService with paging: requestMore marks books as wanted, addBooks appends or
 * replaces them, and getBookItem reads one book's state by position.
 */
package core.novel.biz.detail.page.contract;

import com.fenrivel.novel.pages.detail.contract.BookDataService;

import java.util.List;

import core.novel.biz.detail.bean.feed.cell.CellItem;
import core.novel.biz.detail.page.model.ApiBookState;

/** The books a detail page pages through, as its presenter reads them. */
public interface IDetailDataSource extends BookDataService {
    /** The ids; with withHolder a "loading_more_holder" entry stands for books being loaded. */
    List<String> getBookIdList(boolean withHolder);

    List<String> getBookIds(boolean withHolder);

    /** More books are asked for. */
    void requestMore(int count);

    void addBooks(List<? extends CellItem> books, boolean append);

    ApiBookState getBookItem(int position);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static List<String> getBookIdList$default(IDetailDataSource source, boolean withHolder, int mask, Object unused) {
            // Bit 1 of mask marks withHolder as left out, which means false, so mask 1 calls
            // getBookIdList(false) whatever withHolder holds, and mask 0 passes it through.
            return source.getBookIdList((mask & 1) == 0 && withHolder);
        }

        public static List<String> getBookIds$default(IDetailDataSource source, boolean withHolder, int mask, Object unused) {
            // Applies the same defaulting rule to getBookIds.
            return source.getBookIds((mask & 1) == 0 && withHolder);
        }
    }
}
