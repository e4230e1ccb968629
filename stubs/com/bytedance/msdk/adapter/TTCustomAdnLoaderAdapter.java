// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the SDK's loader for a
// host's own ("custom") ad network, which hands the load to the host's custom adapter.
package com.bytedance.msdk.adapter;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.PAGCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.PAGCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotBase;

import java.util.Map;

public class TTCustomAdnLoaderAdapter extends TTAbsAdLoaderAdapter {
    private final String adnName;
    private final PAGCustomBaseAdapter customAdapter;
    private final PAGAdSlotBase slot;
    private final PAGCustomServiceConfig serviceConfig;

    public TTCustomAdnLoaderAdapter(String adnName, PAGCustomBaseAdapter customAdapter, PAGAdSlotBase slot, PAGCustomServiceConfig serviceConfig) {
        this.adnName = adnName;
        this.customAdapter = customAdapter;
        this.slot = slot;
        this.serviceConfig = serviceConfig;
    }

    @Override
    public void loadAd(Context context, Map<String, Object> serverExtra) {
        customAdapter.mTTAbsAdLoaderAdapter = this;
        customAdapter.startLoad(context, slot, serviceConfig);
    }

    @Override
    public String getAdNetWorkName() {
        return adnName;
    }

    @Override
    public String getSdkVersion() {
        return "custom";
    }

    @Override
    public void destroy() {
    }
}
