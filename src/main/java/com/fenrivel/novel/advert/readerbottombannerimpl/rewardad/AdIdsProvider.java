/*
 * A zero-argument function, shared through INSTANCE, that returns the ad unit ids configured for
 * the chapter-ending position.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl.rewardad;

import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator;

import common.novel.ad.sdk.report.position.AdPosition;
import common.novel.ad.sdk.unit.AdUnitConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class AdIdsProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AdIdsProvider INSTANCE = new AdIdsProvider();

    public AdIdsProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        AdUnitConfig adId = AdUniqueIdDispatcherDelegator.INSTANCE.getAdId(AdPosition.CHAPTER_ENDING);
        List list = adId != null ? adId.adIds : null;
        // A missing unit config or id list yields an empty list, so callers can call size()
        // without a null check; RewardAdLoadActivity then gives up on its first loadAd.
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        return list;
    }
}
