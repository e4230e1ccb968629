/*
 * Runs when a dislike is confirmed on a book card. The book is flagged and recorded in
 * DislikeRepository, then the holder removes it at the given position. The boolean from removeBook
 * is passed to the callback.
 */
package lib.novel.biz.bookmall.ui.listener;

import android.view.View;

import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import shared.app.core.mall.feature.dislike.DislikeRepository;
import shared.core.biz.mall.model.book.BookInfo;

/**
 * Carries out a dislike of a book in a row: the book is remembered as disliked, the row drops it
 * and takes a replacement, and the callback hears whether the book was removed.
 */
public final class DislikeInvoker implements Function0<Unit> {
    private final BookCoverView coverView;
    private final BookInfo book;
    private final View itemView;
    private final AbsMallBookCardHolder<?> holder;
    private final int position;
    private final Function1<? super Boolean, Unit> callback;

    public DislikeInvoker(BookCoverView coverView, BookInfo book, View itemView, AbsMallBookCardHolder<?> holder, int position,
            Function1<? super Boolean, Unit> callback) {
        this.coverView = coverView;
        this.book = book;
        this.itemView = itemView;
        this.holder = holder;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        // The flag and the repository entry are set before removal, so they stay in place even
        // when removeBook returns false.
        book.setDisliked(true);
        DislikeRepository.INSTANCE.addDisliked(book.bookId);
        boolean removed = holder.removeBook(book.bookId, position, book);
        // The callback gets removeBook's result unchanged.
        callback.invoke(removed);
        return Unit.INSTANCE;
    }
}
