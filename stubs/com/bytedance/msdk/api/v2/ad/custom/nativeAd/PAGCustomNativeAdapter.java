// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.PAGCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.PAGCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotBase;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotNative;

import java.util.List;

public abstract class PAGCustomNativeAdapter extends PAGCustomBaseAdapter {
    public abstract void load(Context context, PAGAdSlotNative slot, PAGCustomServiceConfig config);

    @Override
    public void startLoad(Context context, PAGAdSlotBase slot, PAGCustomServiceConfig config) {
        load(context, (PAGAdSlotNative) slot, config);
    }

    public void callLoadSuccess(List<? extends PAGCustomNativeAd> ads) {
        if (mTTAbsAdLoaderAdapter != null) {
            mTTAbsAdLoaderAdapter.notifyAdLoaded(ads);
        }
    }
}
