/*
 * When invoked, sets the captured view's alpha to 0.6, making it 40 percent transparent, and
 * returns Unit; restoring the alpha is left to other code.
 */
package app.core.novel.bookmall.feed.listener;

import android.view.View;

import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dims a pressed book as click feedback. */
public final class BookDimAction implements Function0<Unit> {
    private final View view;
    private final BookMallHolder holder;

    public BookDimAction(View view, BookMallHolder holder) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        view.setAlpha(0.6f);
        return Unit.INSTANCE;
    }
}
