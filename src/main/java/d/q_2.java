/*
 * Runs one app-open load. It reads the ad unit from the server parameters and reports an empty
 * unit or a missing context through the load callback. Otherwise it builds the MAX ad, wires its
 * listener to the wrapper's outer ad, stores the ad on the wrapper and starts loading.
 */
package d;

import android.text.TextUtils;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.brivovel.adapter.MyAdapterUtils;
import com.brivovel.adapter.ad.AppOpenAdImpl;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;

/**
 * Loads one MAX app-open ad for the app-open wrapper: the ad unit comes from the server
 * parameters, and the wrapper's outer ad hears the MAX events.
 */
public final class q_2 implements Runnable {
    private final AppOpenAdImpl impl;
    private final String appKey;
    private final PAGMAppOpenAdConfiguration configuration;
    private final PAGMAdLoadCallback<PAGMAppOpenAd> callback;

    public q_2(AppOpenAdImpl impl, String appKey, PAGMAppOpenAdConfiguration configuration, PAGMAdLoadCallback<PAGMAppOpenAd> callback) {
        this.impl = impl;
        this.appKey = appKey;
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void run() {
        String adUnitId = configuration.getServerParameters().getString(MyAdapterUtils.KEY_APP_AD_UNIT_ID);
        // isEmpty catches both null and empty strings. The unit is checked before the context, so
        // a request missing both reports the ad unit error.
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onFailure(MyAdapterUtils.getAdapterError(MyAdapterUtils.ERROR_INVALID_AD_UNIT_ID));
            return;
        }
        if (configuration.getContext() == null) {
            callback.onFailure(MyAdapterUtils.getAdapterError(MyAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        MaxAppOpenAd appOpenAd = new MaxAppOpenAd(adUnitId, configuration.getContext());
        // The listener and the wrapper field are set before loadAd so that events from the load
        // find both in place. Success is not reported through callback here.
        appOpenAd.setListener(impl.getOuterAd());
        impl.maxAppOpenAd = appOpenAd;
        appOpenAd.loadAd();
    }
}
