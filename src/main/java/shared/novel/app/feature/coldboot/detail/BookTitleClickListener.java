/*
 * Decides on every click by how many book ids the page holds. With several, it opens the search
 * page. With one, it reads that book from the DetailCache, sets it on the audio controller and
 * opens the listening page at its first chapter.
 */
package shared.novel.app.feature.coldboot.detail;

import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.coldboot.bookdetail.ColdBootBookDetailActivity;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import io.reactivex.functions.Consumer;
import lib.novel.biz.router.SearchRouter;
import services.ServiceLocator;
import shared.novel.app.common.core.cleanup.DetailCache;

/**
 * The header's search / listen button: with a list of books it opens the search page, with one
 * book it plays that book from its first chapter and opens the listening page (once the book has loaded).
 */
public final class BookTitleClickListener implements Consumer<Object> {
    public final ColdBootBookDetailActivity activity;

    public BookTitleClickListener(ColdBootBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object click) {
        // More than one id means a list page, so the search page opens with no query and nothing
        // plays.
        if (activity.getBookService().getBookIds().size() > 1) {
            SearchRouter.INSTANCE.openSearchPage(activity, null, null);
            return;
        }
        // The single book comes from the DetailCache. Until it is there, or while it has no first
        // chapter id, the tap does nothing.
        ApiBookInfo book = DetailCache.get(activity.getBookService().getBookIds().get(0));
        if (book != null && book.firstChapterItemId != null) {
            IAudio audio = ServiceLocator.getService(IAudio.class);
            // The book is made the controller's current book before the listening page opens at
            // its first chapter.
            audio.getAudioController().setCurrentBook(book.id, book.name, book.thumbUrl, book.language);
            audio.openAudioPage(activity, book.id, book.firstChapterItemId, null, null, false, false);
        }
    }
}
