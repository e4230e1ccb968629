/*
 * Starts one MAX rewarded load from the PAGM configuration. run() checks the ad unit id first,
 * then the context, and on either failure reports through callback and stops. Otherwise it gets a
 * MaxRewardedAd, makes impl's outer ad its listener, stores the ad on impl and calls loadAd. After
 * that, the result arrives through the MAX listener and not through callback, which in this class
 * only ever receives the two failures.
 */
package loader;

import android.text.TextUtils;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.brivovel.adapter.MyAdapterUtils;
import com.brivovel.adapter.ad.RewardAdImpl;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;

/**
 * Loads one MAX rewarded ad for the reward wrapper: the ad unit comes from the server parameters,
 * and the wrapper's outer ad hears the MAX events.
 */
public final class RewardLoadTask implements Runnable {
    /**
     * The wrapper whose outer ad becomes the MAX listener and whose maxRewardAd field receives the
     * ad.
     */
    private final RewardAdImpl impl;
    private final String appKey;
    private final PAGMRewardAdConfiguration configuration;
    private final PAGMAdLoadCallback<PAGMRewardAd> callback;

    public RewardLoadTask(RewardAdImpl impl, String appKey, PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        this.impl = impl;
        this.appKey = appKey;
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void run() {
        String adUnitId = configuration.getServerParameters().getString(MyAdapterUtils.KEY_APP_AD_UNIT_ID);
        // TextUtils.isEmpty treats a missing key (null) and an empty string alike. An empty id is
        // reported even when the context is also missing, because this check runs first.
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onFailure(MyAdapterUtils.getAdapterError(MyAdapterUtils.ERROR_INVALID_AD_UNIT_ID));
            return;
        }
        if (configuration.getContext() == null) {
            callback.onFailure(MyAdapterUtils.getAdapterError(MyAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        // The listener and impl.maxRewardAd are both set before loadAd, so the ad and its listener
        // are already in place when the load reports back.
        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(adUnitId, configuration.getContext());
        rewardedAd.setListener(impl.getOuterAd());
        impl.maxRewardAd = rewardedAd;
        rewardedAd.loadAd();
    }
}
