/*
 * Declares the ad cache service as a manager service: clear the reader caches, and check per slot
 * for cached interstitial or native ads.
 */
package com.fenrivel.novel.advert.adadkapi;

import com.bytedance.news.common.service.manager.IService;
import shared.app.novel.ad.common.model.AdSlot;

public interface IAdCacheManager extends IService {

    void clearReaderAdCache();

    boolean hasInterstitialCache(AdSlot position);

    boolean hasNativeCache(AdSlot position);
}
