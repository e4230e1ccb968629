/*
 * Gives callers a fixed singleton entry point to the chapter-before ad feature without holding an
 * implementation themselves. Every method first rejects a null argument through Kotlin's
 * Intrinsics check, then asks ServiceLocator for an IChapterBeforeAdApi on that call and forwards
 * the same arguments to it. Nothing is cached or stored here, so each call sees whatever the
 * locator returns at that moment. When the lookup yields null, void methods do nothing, object
 * getters return null and boolean queries return false, so callers must handle those fallbacks
 * rather than assume the feature is present.
 */
package com.fenrivel.novel.advert.chapterbeforead.api;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import services.ServiceLocator;
import shared.novel.business.ad.card.failed.manager.AdFailedCardManager;
import shared.novel.business.ad.chapterbefore.api.ReaderApi;
import shared.novel.business.ad.readerbusiness.AdReaderBusiness;
import shared.novel.business.ad.web.manager.WebAdsManager;
import shared.novel.business.reader.ReaderContext;
import shared.reader.engine.core.layout.line.ReaderLine;
import shared.reader.engine.core.layout.page.PageData;

public final class ChapterBeforeAdDelegator implements IChapterBeforeAdApi {
    /**
     * Shared instance; the class keeps no fields, so one object can serve every reader.
     */
    public static final ChapterBeforeAdDelegator INSTANCE = new ChapterBeforeAdDelegator();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private ChapterBeforeAdDelegator() {
    }

    @Override
    public void closePopup(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        // The service is looked up on every call instead of kept in a field, so this class never
        // holds a reference of its own between calls.
        IChapterBeforeAdApi iChapterBeforeAdApi = (IChapterBeforeAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
        // A null service makes closing a silent no-op.
        if (iChapterBeforeAdApi != null) {
            iChapterBeforeAdApi.closePopup(readerContext);
        }
    }

    @Override
    public AdFailedCardManager getAdFailedCardManager(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterBeforeAdApi iChapterBeforeAdApi = (IChapterBeforeAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
        if (iChapterBeforeAdApi != null) {
            return iChapterBeforeAdApi.getAdFailedCardManager(readerContext);
        }
        // Null here means no service was found; callers cannot tell this apart from a null
        // returned by the service itself.
        return null;
    }

    @Override
    public AdReaderBusiness getAdReaderBusiness(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterBeforeAdApi iChapterBeforeAdApi = (IChapterBeforeAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
        if (iChapterBeforeAdApi != null) {
            return iChapterBeforeAdApi.getAdReaderBusiness(readerContext);
        }
        return null;
    }

    @Override
    public ReaderApi getReaderApi(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterBeforeAdApi iChapterBeforeAdApi = (IChapterBeforeAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
        if (iChapterBeforeAdApi != null) {
            return iChapterBeforeAdApi.getReaderApi(readerContext);
        }
        return null;
    }

    @Override
    public WebAdsManager getWebAdsManager(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterBeforeAdApi iChapterBeforeAdApi = (IChapterBeforeAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
        if (iChapterBeforeAdApi != null) {
            return iChapterBeforeAdApi.getWebAdsManager(readerContext);
        }
        return null;
    }

    @Override
    public boolean isChapterBeforeAdLine(ReaderLine readerLine) {
        // The null check names the argument "line", so a NullPointerException from here reports
        // that name rather than readerLine.
        Intrinsics.checkNotNullParameter(readerLine, "line");
        IChapterBeforeAdApi iChapterBeforeAdApi = (IChapterBeforeAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
        if (iChapterBeforeAdApi != null) {
            return iChapterBeforeAdApi.isChapterBeforeAdLine(readerLine);
        }
        // Without a service every line is treated as an ordinary, non-ad line.
        return false;
    }

    @Override
    public boolean isChapterBeforeAdPageData(PageData pageData) {
        Intrinsics.checkNotNullParameter(pageData, "pageData");
        IChapterBeforeAdApi iChapterBeforeAdApi = (IChapterBeforeAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
        if (iChapterBeforeAdApi != null) {
            return iChapterBeforeAdApi.isChapterBeforeAdPageData(pageData);
        }
        return false;
    }

    @Override
    public boolean isPopupShowing(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterBeforeAdApi iChapterBeforeAdApi = (IChapterBeforeAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
        if (iChapterBeforeAdApi != null) {
            return iChapterBeforeAdApi.isPopupShowing(readerContext);
        }
        return false;
    }

    @Override
    public void onReaderDestroy(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterBeforeAdApi iChapterBeforeAdApi = (IChapterBeforeAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
        if (iChapterBeforeAdApi != null) {
            // Skipped entirely when no service is found, so no per-reader cleanup runs from here
            // in that case.
            iChapterBeforeAdApi.onReaderDestroy(readerContext);
        }
    }

    @Override
    public void init(ReaderContext readerContext, ReaderApi readerApi) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        // Both arguments are checked before the lookup, so a null readerApi throws even when no
        // service exists.
        Intrinsics.checkNotNullParameter(readerApi, "readerApi");
        IChapterBeforeAdApi iChapterBeforeAdApi = (IChapterBeforeAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
        if (iChapterBeforeAdApi != null) {
            iChapterBeforeAdApi.init(readerContext, readerApi);
        }
    }

    @Override
    public void showPopup(ReaderContext readerContext, boolean showFlag) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterBeforeAdApi iChapterBeforeAdApi = (IChapterBeforeAdApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
        if (iChapterBeforeAdApi != null) {
            // showFlag is passed through unchanged; its meaning is left to the service.
            iChapterBeforeAdApi.showPopup(readerContext, showFlag);
        }
    }
}
