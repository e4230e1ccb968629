// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api.v2.ad.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.adapter.listener.ITTAdapterRewardedAdListener;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.custom.PAGCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.PAGCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotBase;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotRewardVideo;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.Map;

public abstract class PAGCustomRewardAdapter extends PAGCustomBaseAdapter {
    /** The ad the SDK holds for this adapter; showing it shows the adapter's ad. */
    public final TTBaseAd rewardAd = new TTBaseAd() {
        @Override
        public void showAd(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> groMoreExtra) {
            PAGCustomRewardAdapter.this.showAd(activity);
        }
    };

    public abstract void load(Context context, PAGAdSlotRewardVideo slot, PAGCustomServiceConfig config);

    public abstract void showAd(Activity activity);

    /** The network's data of the loaded ad, for the host's ad records; null when none is loaded. */
    public Object getBDAHGabAdData() {
        return null;
    }

    @Override
    public void startLoad(Context context, PAGAdSlotBase slot, PAGCustomServiceConfig config) {
        load(context, (PAGAdSlotRewardVideo) slot, config);
    }

    public void callLoadSuccess() {
        if (mTTAbsAdLoaderAdapter != null) {
            mTTAbsAdLoaderAdapter.notifyAdLoaded(rewardAd);
        }
    }

    private ITTAdapterRewardedAdListener listener() {
        return rewardAd.mTTAdatperCallback instanceof ITTAdapterRewardedAdListener ? (ITTAdapterRewardedAdListener) rewardAd.mTTAdatperCallback : null;
    }

    public void callRewardedAdShow() {
        if (listener() != null) {
            listener().onRewardedAdShow();
        }
    }

    public void callRewardClick() {
        if (listener() != null) {
            listener().onRewardClick();
        }
    }

    public void callRewardedAdClosed() {
        if (listener() != null) {
            listener().onRewardedAdClosed();
        }
    }

    public void callRewardVerify(RewardItem rewardItem) {
        if (listener() != null) {
            listener().onRewardVerify(rewardItem);
        }
    }
}
