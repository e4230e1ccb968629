package com.fenrivel.novel.advert.adadkapi;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.bytedance.news.common.service.manager.IService;

import shared.app.novel.ad.api.callback.AdLoadCallback;
import shared.app.novel.ad.common.model.AdSlot;

/** The app's ad SDK (AdMob): started once at launch, then loads the placements' ads. */
public interface IAdSdkAdaptation extends IService {
    /** Starts the SDK; its callbacks arrive on the given looper's thread. */
    void init(Application application, Looper looper);

    /**
     * Loads one rewarded ad of the placement with the given ad unit id; the callback gets a
     * shared.app.novel.ad.api.reward.RewardAd, or the error.
     */
    void loadRewardedAd(Context context, AdSlot slot, String adUnitId, long adType, AdLoadCallback callback);
}
