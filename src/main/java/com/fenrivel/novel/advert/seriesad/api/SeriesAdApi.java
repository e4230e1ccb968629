package com.fenrivel.novel.advert.seriesad.api;

import android.app.Activity;

import com.bytedance.news.common.service.manager.IService;

import common.novel.biz.feature.ad.callback.AdLoadCallback;
import common.novel.biz.feature.ad.model.RewardAd;
import common.novel.biz.feature.unlock.api.LockAdConfig;

/** The ads of the series player: the rewarded ad that unlocks episodes. */
public interface SeriesAdApi extends IService {
    /** The lock rule the player follows. */
    LockAdConfig getLockAdConfig();

    /** Loads the unlock ad; a preload only warms it up and is not shown by the caller. */
    void loadLockAd(Activity activity, boolean isPreload, AdLoadCallback<RewardAd> callback);
}
