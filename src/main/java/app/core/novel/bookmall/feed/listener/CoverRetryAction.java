/*
 * Reports a module click through the holder's default-argument reportModuleClick with slide_arrow
 * as the click area; it opens nothing, so the url it holds is never followed.
 */
package app.core.novel.bookmall.feed.listener;

import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;

import java.util.Map;

import app.core.novel.bookmall.model.cell.BookMallData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reports the module click of a cover without a link, for a slide onto it. */
public final class CoverRetryAction implements Function0<Unit> {
    private final BookMallHolder holder;
    private final BookMallData cell;
    private final String clickTo;
    private final String category;
    private final String url;
    private final String extra;
    private final Map<?, ?> recommendInfo;

    public CoverRetryAction(BookMallHolder holder, BookMallData cell, String clickTo, String category, String url, String extra, Map<?, ?> recommendInfo) {
        this.holder = holder;
        this.cell = cell;
        this.clickTo = clickTo;
        this.category = category;
        this.url = url;
        this.extra = extra;
        this.recommendInfo = recommendInfo;
    }

    @Override
    public Unit invoke() {
        // Unlike the cover tap, the click area is fixed here rather than passed in, and the mask
        // is 3052 against 3548 there, so the two reports do not leave the same arguments at their
        // defaults.
        BookMallHolder.reportModuleClick$default(holder, cell, clickTo, null, null, category, null, null, null, recommendInfo, "slide_arrow", null, 0,
                3052, null);
        return Unit.INSTANCE;
    }
}
