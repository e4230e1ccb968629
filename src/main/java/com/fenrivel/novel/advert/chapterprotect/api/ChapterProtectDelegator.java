/*
 * Singleton entry point to the chapter-protect service that callers can use without holding an
 * implementation. Every method looks up the registered IChapterProtectApi in ServiceLocator on
 * each call and forwards its arguments. When no service is found, each method falls back to a
 * neutral answer: no reader business, no protection, no dialog.
 */
package com.fenrivel.novel.advert.chapterprotect.api;

import android.app.Activity;

import kotlin.jvm.internal.Reflection;

import services.ServiceLocator;
import app.novel.biz.ad.model.position.AdSlot;
import app.novel.biz.ad.reader.AdReaderBusiness;
import app.novel.biz.reader.ReaderContext;

public final class ChapterProtectDelegator implements IChapterProtectApi {
    /**
     * Created once in the static initializer. The private constructor stops other instances from
     * being made.
     */
    public static final ChapterProtectDelegator INSTANCE;

    static {
        ChapterProtectDelegator chapterProtectDelegator = new ChapterProtectDelegator();
        INSTANCE = chapterProtectDelegator;
    }

    private ChapterProtectDelegator() {
    }

    @Override // com.fenrivel.novel.advert.chapterprotect.api.IChapterProtectApi
    public AdReaderBusiness getAdReaderBusiness(ReaderContext readerContext) {
        // The service is resolved again on every call rather than cached, so a service registered
        // later is still picked up.
        IChapterProtectApi iChapterProtectApi = (IChapterProtectApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterProtectApi.class));
        if (iChapterProtectApi != null) {
            return iChapterProtectApi.getAdReaderBusiness(readerContext);
        }
        // With no service registered, callers get null and must handle having no reader business.
        return null;
    }

    @Override // com.fenrivel.novel.advert.chapterprotect.api.IChapterProtectApi
    public boolean shouldProtect(AdSlot position) {
        IChapterProtectApi iChapterProtectApi = (IChapterProtectApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterProtectApi.class));
        if (iChapterProtectApi != null) {
            return iChapterProtectApi.shouldProtect(position);
        }
        // Without a service every slot counts as unprotected, so ads are not held back.
        return false;
    }

    @Override // com.fenrivel.novel.advert.chapterprotect.api.IChapterProtectApi
    public void showAdFreeDialog(Activity activity) {
        IChapterProtectApi iChapterProtectApi = (IChapterProtectApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterProtectApi.class));
        if (iChapterProtectApi != null) {
            iChapterProtectApi.showAdFreeDialog(activity);
        }
    }

    @Override // com.fenrivel.novel.advert.chapterprotect.api.IChapterProtectApi
    public boolean checkAndShowAdFreeDialog(boolean isBookMall, Activity activity) {
        IChapterProtectApi iChapterProtectApi = (IChapterProtectApi) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IChapterProtectApi.class));
        if (iChapterProtectApi != null) {
            return iChapterProtectApi.checkAndShowAdFreeDialog(isBookMall, activity);
        }
        // false means no dialog was shown, which is the same answer the service itself gives when
        // it declines to show one.
        return false;
    }
}
