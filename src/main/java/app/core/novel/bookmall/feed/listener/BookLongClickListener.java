/*
 * Asks the row's intercept function whether it takes the long press and returns that answer to
 * Android, so true consumes the press and false lets normal handling go on.
 */
package app.core.novel.bookmall.feed.listener;

import android.view.View;

import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;

import app.core.novel.bookmall.model.cell.BookMallData;
import kotlin.jvm.functions.Function0;
import shared.core.biz.mall.model.book.BookInfo;

/** A long press on a book of a mall row: handled only when the row's intercept action takes it. */
public final class BookLongClickListener implements View.OnLongClickListener {
    private final Function0<Boolean> interceptLongClick;
    private final BookMallHolder holder;
    private final BookMallData cell;
    private final BookInfo book;
    private final int index;

    public BookLongClickListener(Function0<Boolean> interceptLongClick, BookMallHolder holder, BookMallData cell, BookInfo book, int index) {
        this.interceptLongClick = interceptLongClick;
        this.holder = holder;
        this.cell = cell;
        this.book = book;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View view) {
        Boolean handled = interceptLongClick.invoke();
        // A null from the Kotlin function counts as not handled, so the unboxing never throws.
        return handled != null && handled;
    }
}
