/*
 * Each callback maps the book id back to its page position with indexOf on the id list, then
 * updates that page's PageState and the activity's views. Only the page at the view model's
 * currentIndex changes the header name and the read button.
 */
package shared.novel.app.feature.coldboot.detail;

import com.fenrivel.novel.feature.coldboot.bookdetail.ColdBootBookDetailActivity;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import shared.novel.app.common.core.cleanup.DetailCache;
import shared.novel.app.common.detail.page.state.PageState;
import shared.novel.app.common.detail.page.view.DetailPageView;

/**
 * Hears how each book page loaded: a loaded book gets its state (on the shelf or not) and its
 * cover in the strip, and, when it is the current book, its name in the header and the read
 * button; a book that failed to load hides the read button while it is current.
 */
public final class PageEventHandler implements DetailPageView.PageListener {
    public final ColdBootBookDetailActivity activity;

    public PageEventHandler(ColdBootBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBookLoaded(String bookId, boolean inBookshelf) {
        // indexOf returns the first match, so a duplicated id always updates its first page. An id
        // not in the list gives -1, and the method returns whenever getPageState finds no state.
        int index = activity.getBookService().getBookIds().indexOf(bookId);
        PageState state = activity.viewModel.getPageState(index);
        if (state == null) {
            return;
        }
        // Marking the page loaded is what lets BookshelfClickConsumer act on it and lets
        // SlidingBookHandler show the read button when the page is selected later.
        state.loaded = true;
        activity.updateIconsForPage(inBookshelf, index);
        activity.onBookListUpdated(index);
        if (index == activity.viewModel.currentIndex) {
            ApiBookInfo book = DetailCache.get(bookId);
            // A book missing from the cache shows an empty name rather than null.
            activity.setBookName(book != null ? book.name : "");
            activity.setReadButtonVisible(true);
            // PageTracker logs each book once, so a repeat load of the same book adds no second
            // log line.
            activity.pageTracker.onBookShown(bookId);
        }
    }

    @Override
    public void onBookLoadFailed(String bookId) {
        int index = activity.getBookService().getBookIds().indexOf(bookId);
        // A failure on any other page changes nothing; the read button is hidden only while the
        // failed book is the one on screen.
        if (index == activity.viewModel.currentIndex) {
            activity.hideReadButton();
        }
    }
}
