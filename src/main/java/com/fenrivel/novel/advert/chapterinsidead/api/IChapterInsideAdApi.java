/*
 * The service contract for ads placed inside chapters. It hands out per-reader helpers for paging,
 * the reader business, failed cards, progress and native web ads. It also answers layout
 * questions, handles reader setup and teardown, and loads native ads. ChapterInsideAdDelegator
 * forwards to it through ServiceLocator.
 */
package com.fenrivel.novel.advert.chapterinsidead.api;

import com.bytedance.news.common.service.manager.IService;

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

/**
 * This extends IService so an implementation can be registered with the service manager and found
 * by ServiceLocator.
 */
public interface IChapterInsideAdApi extends IService {

  AdPagingProcessor getAdPagingProcessor(ReaderContext readerContext);

  AdReaderBusiness getAdReaderBusiness(ReaderContext readerContext);

  FailedCardManager getFailedCardManager(ReaderContext readerContext);

  ReaderProgress getReaderProgress(ReaderContext readerContext);

  WebAdsNativeManager getWebAdsNativeManager(ReaderContext readerContext);

  boolean isBannerMixedMode(ReaderContext readerContext);

  /**
   * Unlike the other queries, this one takes a single reader line instead of a reader context.
   */
  boolean isPageMiddleAdLine(ReaderLine line);

  void onReaderDestroy(ReaderContext readerContext);

  /**
   * This receives a ProgressGetter alongside the context when a reader is set up.
   */
  void init(ReaderContext context, ProgressGetter progressGetter);

  /**
   * The result comes back through the callback rather than a return value, and isOfflineRequest is
   * passed through unchanged.
   */
  void loadNativeAd(ReaderContext readerContext,
      MediationType mediationType, AdLoadCallback<NativeAdData> callback, boolean isOfflineRequest);
}
