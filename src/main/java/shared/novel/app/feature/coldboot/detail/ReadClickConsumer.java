/*
 * When the read button's click stream emits, opens the reader on the book at the view model's
 * current index.
 */
package shared.novel.app.feature.coldboot.detail;

import com.fenrivel.novel.feature.coldboot.bookdetail.ColdBootBookDetailActivity;

import core.novel.biz.router.ReaderLauncher;
import io.reactivex.functions.Consumer;

/** The read button opens the current book in the reader. */
public final class ReadClickConsumer implements Consumer<Object> {
    public final ColdBootBookDetailActivity activity;

    public ReadClickConsumer(ColdBootBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object click) {
        String bookId = activity.getBookService().getBookIds().get(activity.viewModel.currentIndex);
        // Only the book id differs from tap to tap; the other arguments are the same on every
        // call.
        ReaderLauncher.INSTANCE.openBook(activity, bookId, null, null, 0, false);
    }
}
