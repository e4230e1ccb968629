// Stand-in for the Google Mobile Ads SDK (AdMob; an ad service, not rebuilt): loads nothing,
// answers no fill unless a test sets adstandin.AdStandIn.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullscreenAdStandIn;

public class RewardedAd extends FullscreenAdStandIn {
    private ServerSideVerificationOptions verificationOptions;

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Context and request go unused here, while the real SDK sends that request out.
        answerLoad(callback, () -> new RewardedAd(adUnitId));
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public ServerSideVerificationOptions getServerSideVerificationOptions() {
        return verificationOptions;
    }
}
