/*
 * Service-locator interface for the banner-close popup, with a single call that opens it in the
 * given context.
 */
package com.fenrivel.novel.advert.bannerclosepopupapi;

import android.content.Context;

import com.bytedance.news.common.service.manager.IService;

/**
 * The popup shown when the reader's bottom banner is closed: it offers the VIP subscription or a
 * rewarded ad that switches the banner off for a while.
 */
public interface BannerClosePopupDispatcher extends IService {
    /**
     * ReaderBottomBanner passes a null chapterId and a chapterOrder of -1 when the reader has no
     * current chapter.
     */
    void showBannerClosePopup(Context context, String bookId, String chapterId, int chapterOrder, int readerColor, String positionBuriedPoint);
}
