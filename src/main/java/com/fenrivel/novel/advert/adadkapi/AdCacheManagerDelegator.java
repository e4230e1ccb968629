/*
 * Forwards every cache call to the IAdCacheManager implementation that ServiceLocator returns,
 * looking it up again on each call instead of keeping it. When the lookup gives null, clearing
 * does nothing and both presence checks answer false. Callers can therefore use INSTANCE without
 * first checking whether a provider exists.
 */
package com.fenrivel.novel.advert.adadkapi;

import shared.app.novel.ad.common.model.AdSlot;

import services.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AdCacheManagerDelegator implements IAdCacheManager {
    public static final AdCacheManagerDelegator INSTANCE = new AdCacheManagerDelegator();

    private AdCacheManagerDelegator() {
    }

    @Override // com.fenrivel.novel.advert.adadkapi.IAdCacheManager
    public void clearReaderAdCache() {
        // The lookup is keyed by the Kotlin class of the interface. A null result skips the clear
        // without raising an error.
        IAdCacheManager manager = (IAdCacheManager) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IAdCacheManager.class));
        if (manager != null) {
            manager.clearReaderAdCache();
        }
    }

    @Override // com.fenrivel.novel.advert.adadkapi.IAdCacheManager
    public boolean hasInterstitialCache(AdSlot position) {
        Intrinsics.checkNotNullParameter(position, "position");
        IAdCacheManager manager = (IAdCacheManager) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IAdCacheManager.class));
        // Short-circuits to false when no manager is found, so a missing provider looks the same
        // as an empty cache to the caller.
        return manager != null && manager.hasInterstitialCache(position);
    }

    @Override // com.fenrivel.novel.advert.adadkapi.IAdCacheManager
    public boolean hasNativeCache(AdSlot position) {
        Intrinsics.checkNotNullParameter(position, "position");
        IAdCacheManager manager = (IAdCacheManager) ServiceLocator.getService(Reflection.getOrCreateKotlinClass(IAdCacheManager.class));
        return manager != null && manager.hasNativeCache(position);
    }
}
