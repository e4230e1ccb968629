/*
 * Contract for the chapter-protect service: a reader business for a reading session, a per-slot
 * protection check, and showing the ad-free dialog either directly or conditionally.
 */
package com.fenrivel.novel.advert.chapterprotect.api;

import android.app.Activity;

import com.bytedance.news.common.service.manager.IService;

import app.novel.biz.ad.model.position.AdSlot;
import app.novel.biz.ad.reader.AdReaderBusiness;
import app.novel.biz.reader.ReaderContext;

public interface IChapterProtectApi extends IService {
    AdReaderBusiness getAdReaderBusiness(ReaderContext readerContext);

    boolean shouldProtect(AdSlot position);

    void showAdFreeDialog(Activity activity);

    boolean checkAndShowAdFreeDialog(boolean isBookMall, Activity activity);
}
