// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.adapter.listener;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.List;

/** How a network adapter hands its load result back to the SDK. */
public interface ITTAdapterLoadListener {
    void onAdLoaded(List<TTBaseAd> ads);

    void onAdFailed(AdError adError);
}
