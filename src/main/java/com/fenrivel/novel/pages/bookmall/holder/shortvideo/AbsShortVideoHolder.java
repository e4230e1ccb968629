/*
 * Base holder for book-mall cards that list short video series, with the behaviour shared by the
 * card subclasses. It dims series that are off shelf or deleted. handleCellClick shows a toast and
 * stops for blocked users or for such series, and otherwise opens the series through the ISeries
 * service and reports the click. Show and click events both go through reportVideoEvent, which
 * adds the series, module, one-based rank and recommendation info to the caller's params, then
 * reports show_video or click_video.
 */
package com.fenrivel.novel.pages.bookmall.holder.shortvideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.novel.feature.series.ISeries;
import com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import shared.core.base.report.ReportParams;
import lib.novel.base.util.ToastUtils;
import app.core.novel.bookmall.model.book.BookBase;
import shared.core.biz.mall.model.book.BookInfo;
import core.shared.main.mall.model.cell.BookCell;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.core.novel.bookmall.feed.data.module.CategoryDataModule;
import services.ServiceLocator;
import shared.core.biz.state.BookMallAnimUtils;
import shared.core.biz.user.UserManager;

import java.util.List;
import java.util.Map;

public abstract class AbsShortVideoHolder<T extends BookCell> extends AbsMallBookCardHolder<T> {
    public AbsShortVideoHolder(int layoutRes, ViewGroup parent) {
        super(layoutRes, parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    /**
     * A series counts as unavailable when BookMallAnimUtils finds its status off shelf or deleted;
     * the same test drives both dimming and click blocking.
     */
    public final boolean isUnavailable(BookInfo data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return BookMallAnimUtils.isOffShelf(data.status) || BookMallAnimUtils.isDeleted(data.status);
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder
    public void resetItemAlpha(View view, BookInfo data, T cell, int relativePosition) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cell, "cell");
        // Unavailable items are drawn at 60% opacity, and every other item is set back to full
        // opacity, because views get reused.
        if (isUnavailable(data)) {
            view.setAlpha(0.6f);
        } else {
            view.setAlpha(1.0f);
        }
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder
    public void reportShowEvent(BookMallData cell, BookBase data, int relativePosition, CategoryDataModule tagSpanBuilder, EventParams args) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(args, "args");
        // Only a BookInfo carries a seriesId, so other book types report nothing.
        BookInfo bookInfo = data instanceof BookInfo ? (BookInfo) data : null;
        if (bookInfo == null) {
            return;
        }
        String mSeriesId = bookInfo.seriesId;
        String cellEngName = cell.getCellEngName();
        EventParams eventParams = new EventParams();
        eventParams.put("page_type", "home_page");
        eventParams.put("category_name", categoryName);
        reportVideoEvent(cell, mSeriesId, cellEngName, relativePosition, false, eventParams);
    }

    public final void reportVideoEvent(BookMallData cell, String seriesId, String moduleName, int relativePosition, boolean isClick, EventParams params) {
        // The cell's channel and request ids are sent as a nested map under recommend_info.
        Map recommendInfo = MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(cell.getChannelId())), new Pair<>("request_id", cell.getRequestId()));
        params.add("series_id", seriesId);
        params.add("tab_name", "discover");
        params.add("module_name", moduleName);
        // Rank is one-based: a relativePosition of 0 is reported as "1".
        params.add("rank", String.valueOf(relativePosition + 1));
        params.add("recommend_info", recommendInfo);
        // Both events use the same parameters; only the event name depends on isClick.
        if (isClick) {
            EventReporter.report("click_video", params);
        } else {
            EventReporter.report("show_video", params);
        }
    }

    @Override // com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder
    public void bindCellClick(View view, BookInfo data, T cell, int relativePosition, List<BookInfo> tagSet, CategoryDataModule tagSpanBuilder, Function0<Boolean> interceptClickAction, Function0<Boolean> interceptLongClickAction, Function0<Unit> interceptAction) {
        // Forwards to handleCellClick, which subclasses can override; the tag and intercept-action
        // arguments are not passed on.
        handleCellClick(view, data, (BookCell) cell, relativePosition, interceptClickAction, interceptLongClickAction);
    }

    public void handleCellClick(View view, BookInfo data, BookCell cell, int relativePosition, Function0<Boolean> interceptClickAction, Function0<Boolean> interceptLongClickAction) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(interceptClickAction, "interceptClickAction");
        Intrinsics.checkNotNullParameter(interceptLongClickAction, "interceptLongClickAction");
        // The blocked-user check comes first, so a blocked user gets that toast even for an
        // unavailable series, and in both cases nothing is opened or reported.
        if (UserManager.getInstance().isBlocked()) {
            ToastUtils.show(2131887710);
            return;
        }
        if (isUnavailable(data)) {
            ToastUtils.show(2131887674);
            return;
        }
        ReportParams reportParams = new ReportParams();
        reportParams.put("module_name", cell.getCellEngName());
        reportParams.put("tab_name", "discover");
        reportParams.put("category_name", categoryName);
        // Rank is written straight into params as an Integer, one-based as in reportVideoEvent.
        Integer rank = relativePosition + 1;
        reportParams.params.put("rank", rank);
        reportParams.put("page_type", "home_page");
        ISeries series = ServiceLocator.get(ISeries.class);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The series is opened before the module click and the click_video event are reported.
        series.openSeries(context, data.seriesId, reportParams);
        // Reports a module click of type book for this series.
        BookMallHolder.reportModuleClick$default(this, cell, "book", data.seriesId, null, null, null, null, null, null, null, null, 0, 4088, null);
        String mSeriesId = data.seriesId;
        String cellEngName = cell.getCellEngName();
        EventParams eventParams = new EventParams();
        eventParams.put("page_type", "home_page");
        eventParams.put("category_name", categoryName);
        reportVideoEvent(cell, mSeriesId, cellEngName, relativePosition, true, eventParams);
    }
}
