// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt): loads nothing, answers no
// fill unless a test sets adstandin.AdStandIn.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.StandInMaxAd;
import com.applovin.mediation.StandInMaxError;

import adstandin.AdStandIn;

/** Load and show of a full-screen MAX ad (interstitial, rewarded, app open). */
abstract class FullscreenAdStandIn {
    final String adUnitId;
    private final MaxAdFormat format;
    MaxAdListener listener;
    private MaxAd loadedAd;
    private boolean destroyed;

    FullscreenAdStandIn(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (AdStandIn.fill) {
                loadedAd = new StandInMaxAd(adUnitId, format);
                listener.onAdLoaded(loadedAd);
            } else {
                listener.onAdLoadFailed(adUnitId, new StandInMaxError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL));
            }
        });
    }

    public boolean isReady() {
        return !destroyed && loadedAd != null;
    }

    public void showAd() {
        showAd(null);
    }

    /**
     * The placement is ignored, so the shown ad's getPlacement stays null, whereas MAX attaches
     * the placement to the ad it shows.
     */
    public void showAd(String placement) {
        final MaxAd ad = loadedAd;
        final MaxAdListener shownTo = listener;
        if (shownTo == null) {
            return;
        }
        if (ad == null || destroyed) {
            AdStandIn.post(() -> shownTo.onAdDisplayFailed(new StandInMaxAd(adUnitId, format),
                    new StandInMaxError(-24, AdStandIn.NOT_LOADED)));
            return;
        }
        loadedAd = null;
        AdStandIn.play(() -> shownTo.onAdDisplayed(ad),
                () -> shownTo.onAdClicked(ad),
                shownTo instanceof MaxRewardedAdListener ? () -> ((MaxRewardedAdListener) shownTo).onUserRewarded(ad, new MaxReward() {
                    @Override
                    public int getAmount() {
                        return AdStandIn.REWARD_AMOUNT;
                    }

                    @Override
                    public String getLabel() {
                        return AdStandIn.REWARD_LABEL;
                    }
                }) : null,
                () -> shownTo.onAdHidden(ad));
    }

    /**
     * Ignores both arguments, whereas MAX keeps the key and value as an extra parameter for the
     * ad.
     */
    public void setExtraParameter(String key, String value) {
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
    }
}
