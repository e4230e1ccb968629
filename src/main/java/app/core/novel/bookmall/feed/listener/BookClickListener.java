/*
 * Captures everything a book tap needs when the row is bound and, on click, hands all of it back
 * to the holder's bindCellClick, so the holder rather than this class decides what a tap does. The
 * two intercept functions and the onClick action are passed through untouched, which leaves the
 * holder to decide whether a click or long press is taken over.
 */
package app.core.novel.bookmall.feed.listener;

import android.view.View;

import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;

import java.util.List;

import app.core.novel.bookmall.feed.data.module.CategoryDataModule;
import app.core.novel.bookmall.model.cell.BookMallData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import shared.core.biz.mall.model.book.BookInfo;

/** A tap on a book of a mall row: the row opens the book and reports the click. */
public final class BookClickListener implements View.OnClickListener {
    private final BookMallHolder holder;
    private final BookInfo book;
    private final View view;
    private final BookMallData cell;
    private final int index;
    private final List<BookInfo> list;
    private final CategoryDataModule module;
    private final Function0<Boolean> interceptClick;
    private final Function0<Boolean> interceptLongClick;
    private final Function0<Unit> onClick;

    public BookClickListener(BookMallHolder holder, BookInfo book, View view, BookMallData cell, int index, List<BookInfo> list,
            CategoryDataModule module, Function0<Boolean> interceptClick, Function0<Boolean> interceptLongClick, Function0<Unit> onClick) {
        this.holder = holder;
        this.book = book;
        this.view = view;
        this.cell = cell;
        this.index = index;
        this.list = list;
        this.module = module;
        this.interceptClick = interceptClick;
        this.interceptLongClick = interceptLongClick;
        this.onClick = onClick;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View clicked) {
        // The view passed to onClick is not the one handed on; the view captured at construction
        // is, so the listener belongs on the view it was built with.
        holder.bindCellClick(view, book, cell, index, list, module, interceptClick, interceptLongClick, onClick);
    }
}
