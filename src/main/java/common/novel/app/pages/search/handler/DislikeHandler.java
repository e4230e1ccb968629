/*
 * A Kotlin no-argument function object that carries out a book's dislike when invoked.
 */
package common.novel.app.pages.search.handler;

import android.view.View;

import com.fenrivel.novel.pages.base.widget.BookCoverView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import shared.app.core.mall.feature.dislike.DislikeRepository;
import shared.core.biz.mall.model.book.BookInfo;

/**
 * The dislike of a long-pressed book: the book is dimmed and kept as disliked (every list that
 * shows it is told), then the holder's callback is told.
 */
public final class DislikeHandler implements Function0<Unit> {
    public final BookCoverView coverView;
    public final BookInfo bookInfo;
    public final View root;
    public final Object holder;
    public final int position;
    public final Function1<? super BookInfo, Unit> callback;

    public DislikeHandler(BookCoverView coverView, BookInfo bookInfo, View root, Object holder, int position,
            Function1<? super BookInfo, Unit> callback) {
        this.coverView = coverView;
        this.bookInfo = bookInfo;
        this.root = root;
        this.holder = holder;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        // The steps run in order: the book is flagged, its row dimmed to 40% opacity, its id
        // stored, and only then the callback runs with the book already flagged.
        bookInfo.setDisliked(true);
        root.setAlpha(0.4f);
        // The id is stored even when the book was already disliked, because calling again repeats
        // every step.
        DislikeRepository.INSTANCE.addDisliked(bookInfo.bookId);
        callback.invoke(bookInfo);
        return Unit.INSTANCE;
    }
}
