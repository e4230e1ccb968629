/*
 * When invoked, sets the captured view's alpha to 0.6, the same press dimming as BookDimAction,
 * and returns Unit; undoing it is left to other code.
 */
package app.core.novel.bookmall.feed.listener;

import android.view.View;

import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Dims a pressed cover as click feedback. */
public final class CoverCancelAction implements Function0<Unit> {
    private final BookMallHolder holder;
    private final View view;

    public CoverCancelAction(BookMallHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public Unit invoke() {
        view.setAlpha(0.6f);
        return Unit.INSTANCE;
    }
}
