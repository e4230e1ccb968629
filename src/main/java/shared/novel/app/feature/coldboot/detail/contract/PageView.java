/*
 * Every index these methods take or give is a position in getBookService().getBookIds().
 * asAbsActivity returns the page as an activity, for callers that need one.
 */
package shared.novel.app.feature.coldboot.detail.contract;

import com.fenrivel.baselib.base.AbsActivity;

/** The cold start detail page as its handlers see it. */
public interface PageView {
    void bindBookList(int priorityIndex);

    BookListData getPageData();

    void hideReadButton();

    boolean isFeatureEnabled();

    void onBookListUpdated(int index);

    void onItemChanged(int index);

    void refreshBookmarkState();

    void setBookName(String name);

    void setReadButtonVisible(boolean visible);

    AbsActivity asAbsActivity();

    BookDataService getBookService();

    String getPageName();
}
