// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api.v2.ad.custom;

import android.content.Context;

import com.bytedance.msdk.adapter.TTAbsAdLoaderAdapter;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.PAGCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotBase;

/** A host's own ("custom") ad network, loaded for the SDK through its loader adapter. */
public abstract class PAGCustomBaseAdapter {
    /** The SDK's loader for this network's slot; set before a load. */
    public TTAbsAdLoaderAdapter mTTAbsAdLoaderAdapter;

    /** Starts a load of the slot's format. */
    public abstract void startLoad(Context context, PAGAdSlotBase slot, PAGCustomServiceConfig config);

    public String getBiddingAdm() {
        return mTTAbsAdLoaderAdapter != null ? mTTAbsAdLoaderAdapter.getAdm() : null;
    }

    public void callLoadFail(PAGCustomAdError error) {
        if (mTTAbsAdLoaderAdapter != null) {
            mTTAbsAdLoaderAdapter.notifyAdFailed(new AdError(error.getCode(), error.getMessage()));
        }
    }
}
