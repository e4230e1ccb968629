// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.adapter;

import android.content.Context;

import com.bytedance.msdk.adapter.listener.ITTAdapterLoadListener;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotNative;
import com.bytedance.msdk.api.v2.slot.PAGAdSlotRewardVideo;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Loads ads of one network for one slot and hands them back to the SDK. */
public abstract class TTAbsAdLoaderAdapter {
    public static final int ERROR_SLOT_NULL = 90002;

    /** The host's slot of the format being loaded; the SDK sets the one that applies. */
    public PAGAdSlotInterstitial mGMAdSlotInterstitial;
    public PAGAdSlotNative mGMAdSlotNative;
    public PAGAdSlotRewardVideo mGMAdSlotRewardVideo;

    private String adSlotId;
    private String adm;
    private String adapterRit;
    private int adLoadCount = 1;
    private ITTAdapterLoadListener loadListener;

    /** Called by the SDK before a load: the network's slot id, the bid markup, the SDK's own slot id. */
    public void setLoadInfo(String adSlotId, String adm, String adapterRit, ITTAdapterLoadListener loadListener) {
        this.adSlotId = adSlotId;
        this.adm = adm;
        this.adapterRit = adapterRit;
        this.loadListener = loadListener;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public String getAdm() {
        return adm;
    }

    public String getAdapterRit() {
        return adapterRit;
    }

    public int getAdLoadCount() {
        return adLoadCount;
    }

    public void loadAd(Context context, Map<String, Object> serverExtra) {
    }

    public abstract String getAdNetWorkName();

    public abstract String getSdkVersion();

    public abstract void destroy();

    public void notifyAdLoaded(TTBaseAd ad) {
        notifyAdLoaded(Collections.singletonList(ad));
    }

    public void notifyAdLoaded(List<? extends TTBaseAd> ads) {
        List<TTBaseAd> loaded = new ArrayList<>();
        for (TTBaseAd ad : ads) {
            if (ad != null) {
                ad.setAdNetWorkName(getAdNetWorkName());
                loaded.add(ad);
            }
        }
        if (loadListener != null) {
            loadListener.onAdLoaded(loaded);
        }
    }

    public void notifyAdFailed(AdError adError) {
        if (loadListener != null) {
            loadListener.onAdFailed(adError);
        }
    }

    public void notifyLoadFailBecauseGMAdSlotIsNull() {
        notifyAdFailed(new AdError(ERROR_SLOT_NULL, "ad slot is null"));
    }
}
