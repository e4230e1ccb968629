// Stand-in for the Pangle mediation SDK's adapter API (an ad service, not rebuilt): the base
// types that a network adapter implements and the callbacks it answers through.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import java.util.Map;

/** What a shown ad tells the mediation SDK. */
public interface PAGMAdCallback {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onAdShowFailed(PAGMErrorModel error);

    /** Revenue of the shown ad (cpm, currency); null when the network gives none. */
    void onAdReturnRevenue(Map<String, String> revenue);
}
