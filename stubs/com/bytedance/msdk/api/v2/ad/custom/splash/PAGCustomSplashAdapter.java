// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api.v2.ad.custom.splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.listener.ITTAdapterSplashListener;
import com.bytedance.msdk.api.v2.ad.custom.PAGCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.PAGCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotBase;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotSplash;
import com.bytedance.msdk.base.TTBaseAd;

public abstract class PAGCustomSplashAdapter extends PAGCustomBaseAdapter {
    /** The ad the SDK holds for this adapter; showing it shows the adapter's ad. */
    public final TTBaseAd splashAd = new TTBaseAd() {
        @Override
        public void showSplashAd(ViewGroup container, Activity activity) {
            PAGCustomSplashAdapter.this.showAd(container, activity);
        }
    };

    public abstract void load(Context context, PAGAdSlotSplash slot, PAGCustomServiceConfig config);

    public abstract void showAd(ViewGroup container, Activity activity);

    @Override
    public void startLoad(Context context, PAGAdSlotBase slot, PAGCustomServiceConfig config) {
        load(context, (PAGAdSlotSplash) slot, config);
    }

    public void callLoadSuccess() {
        if (mTTAbsAdLoaderAdapter != null) {
            mTTAbsAdLoaderAdapter.notifyAdLoaded(splashAd);
        }
    }

    private ITTAdapterSplashListener listener() {
        return splashAd.mTTAdatperCallback instanceof ITTAdapterSplashListener ? (ITTAdapterSplashListener) splashAd.mTTAdatperCallback : null;
    }

    public void callSplashAdShow() {
        if (listener() != null) {
            listener().onAdShow();
        }
    }

    public void callSplashAdClicked() {
        if (listener() != null) {
            listener().onAdClicked();
        }
    }

    public void callSplashAdDismiss(boolean byUser) {
        if (listener() != null) {
            listener().onAdDismiss(byUser);
        }
    }
}
