/*
 * Click handler for a card's "more" button, built by BookMallHolder.bindMoreAction with the link,
 * holder, recorder, cell and click target from that bind. A click opens the URL with that recorder
 * and then sends click_module with click type "slide" when the holder has a pending slide, or
 * "see_more" otherwise.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import com.fenrivel.baselib.report.PageRecorder;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.core.novel.helper.BookReportHelper;

/**
 * "更多"按钮点击：打开链接并上报 click_module。
 */
public final class CellClickListener implements View.OnClickListener {
    public final String url;
    public final BookMallHolder holder;
    public final PageRecorder params;
    public final BookMallData cell;
    public final String clickTo;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // A null URL makes the click do nothing beyond the click agent call: no page opens and no
        // event is sent.
        if (this.url == null) {
            return;
        }
        BookReportHelper.openUrl$default(BookReportHelper.INSTANCE, this.holder.getContext(), this.url, this.params, null, false, 24);
        BookMallHolder bookMallHolder = this.holder;
        BookMallData bookMallData = this.cell;
        String str = this.clickTo;
        String clickType;
        // The pending-slide flag is cleared here, so only one click uses it.
        if (bookMallHolder.pendingSlide) {
            bookMallHolder.pendingSlide = false;
            clickType = "slide";
        } else {
            clickType = null;
        }
        BookMallHolder.reportModuleClick$default(bookMallHolder, bookMallData, str, null, null, null, null, null, null, null, clickType == null ? "see_more" : clickType, null, 0, 3580, null);
    }

    public CellClickListener(String str, BookMallHolder bookMallHolder, PageRecorder pageRecorder, BookMallData bookMallData, String str2) {
        this.url = str;
        this.holder = bookMallHolder;
        this.params = pageRecorder;
        this.cell = bookMallData;
        this.clickTo = str2;
    }
}
