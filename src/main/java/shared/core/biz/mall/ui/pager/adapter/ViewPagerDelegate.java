/*
 * setBooks hands over a row's book list together with whether to go to the first page; clearData
 * drops the data.
 */
package shared.core.biz.mall.ui.pager.adapter;

import java.util.List;

import shared.core.biz.mall.model.book.BookInfo;

/** A pager adapter that shows a row's books in pages. */
public interface ViewPagerDelegate {
    void setBooks(List<BookInfo> bookList, boolean scrollToFirst);

    void clearData();
}
