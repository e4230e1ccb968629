/*
 * Forwards to the holder's resetItemAlpha with the view, book, row data and index captured at bind
 * time and returns Unit, so the holder alone decides how a book's look is restored after a press.
 */
package app.core.novel.bookmall.feed.listener;

import android.view.View;

import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;

import app.core.novel.bookmall.model.cell.BookMallData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import shared.core.biz.mall.model.book.BookInfo;

/** Gives a released book its look back; the row decides how. */
public final class ResetItemAlphaAction implements Function0<Unit> {
    private final BookMallHolder holder;
    private final View view;
    private final BookInfo book;
    private final BookMallData cell;
    private final int index;

    public ResetItemAlphaAction(BookMallHolder holder, View view, BookInfo book, BookMallData cell, int index) {
        this.holder = holder;
        this.view = view;
        this.book = book;
        this.cell = cell;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        // A Function0 takes no arguments, so everything the holder needs has to come from the
        // captured fields.
        holder.resetItemAlpha(view, book, cell, index);
        return Unit.INSTANCE;
    }
}
