/*
 * Acts on a click of the bookshelf icon. It reads the current page's state from the view model,
 * stops early unless the book has loaded and is not yet on the shelf, then asks the shelf manager
 * to add it. The result is observed on the main thread, where the icon, a toast and the bus event
 * follow.
 */
package shared.novel.app.feature.coldboot.detail;

import com.fenrivel.novel.feature.coldboot.bookdetail.ColdBootBookDetailActivity;
import com.ss.android.messagebus.BusProvider;

import java.util.Collections;

import app.core.base.util.ToastUtils;
import app.core.common.bookshelf.event.BookshelfEvent;
import core.novel.biz.detail.data.status.ReadStatus;
import core.novel.biz.detail.shelf.api.impl.BookShelfManager;
import core.novel.biz.request.shelf.AddBookShelfRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import shared.novel.app.common.detail.page.state.PageState;

/**
 * The bookshelf icon puts the current book on the user's shelf once it has loaded; the icon then
 * shows it on the shelf, and the shelf event goes out on the message bus. A book already on the
 * shelf is only told so.
 */
public final class BookshelfClickConsumer implements Consumer<Object> {
    public final ColdBootBookDetailActivity activity;

    public BookshelfClickConsumer(ColdBootBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object click) {
        // The index is captured once before the request. The success callback therefore updates
        // the page that was current at tap time, even if the user swipes to another book while the
        // request runs.
        final int index = activity.viewModel.currentIndex;
        PageState state = activity.viewModel.getPageState(index);
        // With no state, or a book still loading, the tap is ignored and no request is sent.
        if (state == null || !state.loaded) {
            return;
        }
        if (state.inBookshelf) {
            ToastUtils.show(e.books.reading.apps.coldboot.R.string.already_added_to_bookshelf);
            return;
        }
        final String bookId = activity.getBookService().getBookIds().get(index);
        // The request is a one-item list with ReadStatus.READ. observeOn moves both callbacks to
        // the main thread because they update views and show toasts. On failure only a toast
        // shows, and the icon stays as it was.
        BookShelfManager.INSTANCE.addBook(Collections.singletonList(new AddBookShelfRequest(bookId, ReadStatus.READ)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    activity.updateIconsForPage(true, index);
                    ToastUtils.show(e.books.reading.apps.coldboot.R.string.cold_boot_added_to_shelf);
                    BusProvider.post(new BookshelfEvent(Collections.singletonList(bookId)));
                }, throwable -> ToastUtils.show(e.books.reading.apps.coldboot.R.string.cold_boot_add_to_shelf_failed));
    }
}
