/*
 * Declares the per-reader operations of the chapter-before ad feature: setup through init, popup
 * control and state, access to a reader's ad helpers, recognition of ad lines and pages, and
 * teardown through onReaderDestroy.
 */
package com.fenrivel.novel.advert.chapterbeforead.api;

import com.bytedance.news.common.service.manager.IService;

import shared.novel.business.ad.card.failed.manager.AdFailedCardManager;
import shared.novel.business.ad.chapterbefore.api.ReaderApi;
import shared.novel.business.ad.readerbusiness.AdReaderBusiness;
import shared.novel.business.ad.web.manager.WebAdsManager;
import shared.novel.business.reader.ReaderContext;
import shared.reader.engine.core.layout.line.ReaderLine;
import shared.reader.engine.core.layout.page.PageData;

public interface IChapterBeforeAdApi extends IService {
    void closePopup(ReaderContext readerContext);

    AdFailedCardManager getAdFailedCardManager(ReaderContext readerContext);

    AdReaderBusiness getAdReaderBusiness(ReaderContext readerContext);

    ReaderApi getReaderApi(ReaderContext readerContext);

    WebAdsManager getWebAdsManager(ReaderContext readerContext);

    /**
     * Meant to run before the ReaderContext-based getters and popup methods, which in the shown
     * implementation find nothing until it has run for that context.
     */
    void init(ReaderContext readerContext, ReaderApi readerApi);

    boolean isChapterBeforeAdLine(ReaderLine readerLine);

    boolean isChapterBeforeAdPageData(PageData pageData);

    boolean isPopupShowing(ReaderContext readerContext);

    /**
     * Ends a reader's use of the feature; the shown implementation releases web ads and drops the
     * session.
     */
    void onReaderDestroy(ReaderContext readerContext);

    void showPopup(ReaderContext readerContext, boolean showFlag);
}
