/*
 * Takes the read flag from a record lookup, stores it on the book and redraws the holder's cover
 * with it.
 */
package app.novel.core.bookmall.view.holder;

import com.fenrivel.novel.pages.bookmall.holder.HorizonListItemHolder;

import io.reactivex.functions.Consumer;
import shared.core.biz.mall.model.book.BookInfo;

/** Marks a book the user has read and shows its cover again. */
public final class BookRecordConsumer implements Consumer<Boolean> {
    private final HorizonListItemHolder.HorizonListAdapter.ViewHolder holder;
    private final BookInfo book;

    public BookRecordConsumer(HorizonListItemHolder.HorizonListAdapter.ViewHolder holder, BookInfo book) {
        this.holder = holder;
        this.book = book;
    }

    @Override
    public void accept(Boolean read) {
        // Both fields are set before bindCover runs, so the redraw sees the book as looked up and
        // with its read flag.
        book.isHandled = true;
        book.hasRead = read;
        holder.bindCover(book, true);
    }
}
