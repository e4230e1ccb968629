/*
 * Implements the ad cache service on top of three caches held by AdCacheManager: default, native
 * and interstitial. Clearing empties the cachedAds of all three. Each presence check asks the
 * matching cache for an ad at the given slot and reports whether one came back.
 */
package com.fenrivel.novel.advert.adadkimpl;

import com.novelapp.feature.ad.core.cache.AdCacheManager;
import com.fenrivel.novel.advert.adadkapi.IAdCacheManager;
import shared.app.novel.ad.common.model.AdSlot;

import kotlin.jvm.internal.Intrinsics;

public final class AdCacheManagerImpl implements IAdCacheManager {

    @Override // com.fenrivel.novel.advert.adadkapi.IAdCacheManager
    public void clearReaderAdCache() {
        AdCacheManager manager = AdCacheManager.INSTANCE;
        // The default cache is cleared as well, even though neither presence check ever reads it.
        AdCacheManager.getDefaultCache().cachedAds.clear();
        AdCacheManager.getNativeCache().cachedAds.clear();
        AdCacheManager.getInterstitialCache().cachedAds.clear();
    }

    @Override // com.fenrivel.novel.advert.adadkapi.IAdCacheManager
    public boolean hasInterstitialCache(AdSlot position) {
        Intrinsics.checkNotNullParameter(position, "position");
        AdCacheManager manager = AdCacheManager.INSTANCE;
        // A slot counts as cached only when getAd returns non-null. Nothing is removed or consumed
        // by the check.
        return AdCacheManager.getInterstitialCache().getAd(position) != null;
    }

    @Override // com.fenrivel.novel.advert.adadkapi.IAdCacheManager
    public boolean hasNativeCache(AdSlot position) {
        Intrinsics.checkNotNullParameter(position, "position");
        AdCacheManager manager = AdCacheManager.INSTANCE;
        return AdCacheManager.getNativeCache().getAd(position) != null;
    }
}
