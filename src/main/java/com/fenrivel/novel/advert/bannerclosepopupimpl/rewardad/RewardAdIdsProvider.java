/*
 * Kotlin no-argument function object that returns the ad IDs configured for the CHAPTER_ENDING
 * slot, as given by AdUniqueIdDispatcherDelegator. It never returns null: a missing result or a
 * missing ID list both give an empty list. RewardAdLoadActivity wraps the shared INSTANCE in a
 * Lazy holder.
 */
package com.fenrivel.novel.advert.bannerclosepopupimpl.rewardad;

import com.fenrivel.novel.advert.aduniqueidapi.AdUniqueIdDispatcherDelegator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import shared.app.novel.ad.common.model.AdSlot;
import shared.app.novel.ad.id.AdIdResult;

import java.util.List;

/**
 * 章末广告位的广告ID，未配置时返回空列表
 */

public final class RewardAdIdsProvider extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {

    public static final RewardAdIdsProvider INSTANCE = new RewardAdIdsProvider();

    @org.jetbrains.annotations.NotNull
    public List<? extends String> invoke() {
        AdIdResult adId = AdUniqueIdDispatcherDelegator.INSTANCE.getAdId(AdSlot.CHAPTER_ENDING);
        List<? extends String> adIds;
        if (adId != null) {
            adIds = adId.adIds;
            if (adIds != null) {
                return adIds;
            }
        }

        // Reached when getAdId returned null or its adIds field was null; callers then see size 0.
        adIds = CollectionsKt.emptyList();
        return adIds;
    }

    public RewardAdIdsProvider() {
        super(0);
    }
}
