/*
 * A singleton that implements IChapterInsideAdApi by forwarding each call to whatever
 * implementation ServiceLocator returns at that moment. The lookup is repeated on every call and
 * never cached. When no service is found, getters return null, boolean queries return false and
 * void calls do nothing. The registration in IChapterInsideAdApi__ServiceProxy names
 * ChapterInsideAdImpl as the implementation.
 */
package com.fenrivel.novel.advert.chapterinsidead.api;

import kotlin.jvm.internal.Reflection;

import services.ServiceLocator;
import common.reader.lib.core.model.line.ReaderLine;
import common.reader.lib.core.progress.ReaderProgress;
import common.novel.business.ad.web.nativead.WebAdsNativeManager;
import common.novel.business.ad.reader.AdReaderBusiness;
import common.novel.business.ad.reader.ProgressGetter;
import common.novel.business.ad.chapter.card.failed.FailedCardManager;
import common.novel.business.reader.ReaderContext;
import common.novel.business.reader.paging.AdPagingProcessor;
import common.novel.business.ad.mediation.MediationType;
import common.novel.business.ad.mediation.callback.AdLoadCallback;
import common.novel.business.ad.mediation.model.NativeAdData;

public final class ChapterInsideAdDelegator implements IChapterInsideAdApi {
  /**
   * This is the single shared instance, and callers reach the chapter-inside ad API through it.
   */
  public static final ChapterInsideAdDelegator INSTANCE = new ChapterInsideAdDelegator();

  /**
   * The constructor is private, so INSTANCE is the only instance.
   */
  private ChapterInsideAdDelegator() {}

  @Override
  public AdPagingProcessor getAdPagingProcessor(ReaderContext readerContext) {
    // The service is looked up by its Kotlin class and cast to the interface, and this same
    // two-line lookup is repeated in every method.
    IChapterInsideAdApi api = (IChapterInsideAdApi) ServiceLocator.getService(
        Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
    // With no registered service, callers get null here and must handle that.
    if(api != null) {
      return api.getAdPagingProcessor(readerContext);
    }
    return null;
  }

  @Override
  public AdReaderBusiness getAdReaderBusiness(ReaderContext readerContext) {
    IChapterInsideAdApi api = (IChapterInsideAdApi) ServiceLocator.getService(
        Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
    if(api != null) {
      return api.getAdReaderBusiness(readerContext);
    }
    return null;
  }

  @Override
  public FailedCardManager getFailedCardManager(ReaderContext readerContext) {
    IChapterInsideAdApi api = (IChapterInsideAdApi) ServiceLocator.getService(
        Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
    if(api != null) {
      return api.getFailedCardManager(readerContext);
    }
    return null;
  }

  @Override
  public ReaderProgress getReaderProgress(ReaderContext readerContext) {
    IChapterInsideAdApi api = (IChapterInsideAdApi) ServiceLocator.getService(
        Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
    if(api != null) {
      return api.getReaderProgress(readerContext);
    }
    return null;
  }

  @Override
  public WebAdsNativeManager getWebAdsNativeManager(ReaderContext readerContext) {
    IChapterInsideAdApi api = (IChapterInsideAdApi) ServiceLocator.getService(
        Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
    if(api != null) {
      return api.getWebAdsNativeManager(readerContext);
    }
    return null;
  }

  @Override
  public boolean isBannerMixedMode(ReaderContext readerContext) {
    IChapterInsideAdApi api = (IChapterInsideAdApi) ServiceLocator.getService(
        Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
    // When the service is absent, the reader is treated as not being in banner-mixed mode.
    if(api != null) {
      return api.isBannerMixedMode(readerContext);
    }
    return false;
  }

  @Override
  public boolean isPageMiddleAdLine(ReaderLine line) {
    IChapterInsideAdApi api = (IChapterInsideAdApi) ServiceLocator.getService(
        Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
    // When the service is absent, no line is recognised as a mid-page ad line.
    if(api != null) {
      return api.isPageMiddleAdLine(line);
    }
    return false;
  }

  @Override
  public void onReaderDestroy(ReaderContext readerContext) {
    IChapterInsideAdApi api = (IChapterInsideAdApi) ServiceLocator.getService(
        Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
    // If the service is missing at destroy time, the teardown is skipped with no error.
    if(api != null) {
      api.onReaderDestroy(readerContext);
    }
  }

  @Override
  public void init(ReaderContext readerContext,
      ProgressGetter progressGetter) {
    IChapterInsideAdApi api = (IChapterInsideAdApi) ServiceLocator.getService(
        Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
    // Without a service, nothing is initialised for this reader context.
    if(api != null) {
      api.init(readerContext, progressGetter);
    }
  }

  @Override
  public void loadNativeAd(ReaderContext readerContext,
      MediationType mediationType, AdLoadCallback<NativeAdData> callback, boolean isOfflineRequest) {
    IChapterInsideAdApi api = (IChapterInsideAdApi) ServiceLocator.getService(
        Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
    // If no service is found, the callback is never invoked, so a caller that waits on it gets
    // neither a result nor a failure.
    if(api != null) {
      api.loadNativeAd(readerContext, mediationType, callback, isOfflineRequest);
    }
  }
}
