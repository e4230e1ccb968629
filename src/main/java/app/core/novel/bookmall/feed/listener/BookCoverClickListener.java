/*
 * Opens the cover's link through BookReportHelper when one is set and then always reports the
 * module click through the holder's default-argument reportModuleClick, with the click area
 * supplied at construction.
 */
package app.core.novel.bookmall.feed.listener;

import android.view.View;

import com.fenrivel.baselib.report.PageRecorder;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;

import java.util.Map;

import app.core.novel.bookmall.model.cell.BookMallData;
import app.core.novel.helper.BookReportHelper;

/** A tap on a cover that links somewhere: opens the link and reports the module click. */
public final class BookCoverClickListener implements View.OnClickListener {
    private final BookMallHolder holder;
    private final String url;
    private final PageRecorder recorder;
    private final String clickArea;
    private final BookMallData cell;
    private final String clickTo;
    private final String category;
    private final String extra;
    private final Map<?, ?> recommendInfo;

    public BookCoverClickListener(BookMallHolder holder, String url, PageRecorder recorder, String clickArea, BookMallData cell, String clickTo,
            String category, String extra, Map<?, ?> recommendInfo) {
        this.holder = holder;
        this.url = url;
        this.recorder = recorder;
        this.clickArea = clickArea;
        this.cell = cell;
        this.clickTo = clickTo;
        this.category = category;
        this.extra = extra;
        this.recommendInfo = recommendInfo;
    }

    @Override
    public void onClick(View view) {
        // A null or empty url skips only the navigation; the report below still runs, so a tap on
        // a cover without a link is counted too.
        if (url != null && !url.isEmpty()) {
            BookReportHelper.INSTANCE.openUrl(holder.getContext(), url, recorder);
        }
        // Only cell, clickTo, category, recommendInfo and clickArea carry this tap's values; the
        // remaining slots are left to the holder's default-argument form through the trailing
        // mask.
        BookMallHolder.reportModuleClick$default(holder, cell, clickTo, null, null, category, null, null, null, recommendInfo, clickArea, null, 0,
                3548, null);
    }
}
