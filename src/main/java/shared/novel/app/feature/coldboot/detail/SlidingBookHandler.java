/*
 * Both callbacks arrive with the drawables and colours of one page. onBookSelected moves the whole
 * page over to the new position. onLayoutBgChanged only applies backgrounds, and only when they
 * belong to the current page, so late colours of an off-screen page never repaint the header.
 */
package shared.novel.app.feature.coldboot.detail;

import android.graphics.drawable.Drawable;

import com.fenrivel.novel.feature.coldboot.bookdetail.ColdBootBookDetailActivity;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import common.base.business.page.detail.listener.SlidingBookListener;
import shared.novel.app.common.core.cleanup.DetailCache;
import shared.novel.app.common.detail.page.state.PageState;

/**
 * A book of the cold start detail page was selected (by swiping the pager or tapping its cover):
 * it becomes the current book, the header takes its colours and name, the bookshelf icon and the
 * read button follow its state, and the page scrolls back to its top.
 */
public final class SlidingBookHandler implements SlidingBookListener {
    public final ColdBootBookDetailActivity activity;

    public SlidingBookHandler(ColdBootBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBookSelected(int lastPosition, int currentPosition, Drawable headerBg, Drawable contentBg, Drawable gradientBg,
            Drawable arrowBg, int tabSelectedColor, int gradientColor) {
        // currentIndex is set before anything else, so the click consumers and PageEventHandler,
        // which all read it, already see the new book.
        activity.viewModel.currentIndex = currentPosition;
        ColdBootBookDetailActivity.updateLayoutBackground(activity, currentPosition, headerBg, contentBg, gradientBg, arrowBg,
                tabSelectedColor, gradientColor);
        // The dot indicator is given both the old and the new position.
        ColdBootBookDetailActivity.getBinding(activity).slidingPageDot.updateSelectedDot(lastPosition, currentPosition);
        String bookId = activity.getBookService().getBookIds().get(currentPosition);
        ApiBookInfo book = DetailCache.get(bookId);
        activity.setBookName(book != null ? book.name : "");
        activity.refreshBookmarkState();
        PageState state = activity.viewModel.getPageState(currentPosition);
        // A book that has not loaded keeps the read button hidden. PageEventHandler shows the
        // button once the book loads, if it is still current then.
        boolean loaded = state != null && state.loaded;
        activity.setReadButtonVisible(loaded);
        if (loaded) {
            // Only loaded books are logged as shown, and PageTracker skips any book it has already
            // seen.
            activity.pageTracker.onBookShown(bookId);
        }
        activity.resetScrollPosition();
    }

    @Override
    public void onLayoutBgChanged(int position, Drawable headerBg, Drawable contentBg, Drawable gradientBg, Drawable arrowBg,
            int tabSelectedColor, int gradientColor) {
        // Example: colours for page 2 that arrive while page 0 is current are dropped here. Page
        // 2's own drawables are passed again to onBookSelected when it is chosen.
        if (position == activity.viewModel.currentIndex) {
            ColdBootBookDetailActivity.updateLayoutBackground(activity, position, headerBg, contentBg, gradientBg, arrowBg,
                    tabSelectedColor, gradientColor);
        }
    }
}
