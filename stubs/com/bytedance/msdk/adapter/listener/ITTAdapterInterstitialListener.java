// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.adapter.listener;

import com.bytedance.msdk.api.AdError;

public interface ITTAdapterInterstitialListener extends ITTAdapterListener {
    void onInterstitialShow();

    void onInterstitialAdClick();

    void onInterstitialClosed();

    void onInterstitialShowFail(AdError adError);
}
