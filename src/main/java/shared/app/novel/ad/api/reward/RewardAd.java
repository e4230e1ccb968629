/*
 * Wraps one loaded mobile-ads RewardedAd with report info that is fixed at construction: the
 * placement, the ad unit id and the network's response id. A caller may set verification options
 * first, then calls show. show routes the SDK's full-screen callbacks and the earned reward to a
 * single InteractionListener, converting the SDK's error into AdError2 along the way.
 */
package shared.app.novel.ad.api.reward;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import shared.app.novel.ad.api.AdError2;
import shared.app.novel.ad.common.model.AdSlot;

/** A loaded rewarded ad of a placement: it shows once, and tells its listener what happens. */
public final class RewardAd {
    /** Who is rewarded and with what, passed on to the ad network's reward check. */
    public static final class VerifyOptions {
        public final String userId;
        public final String customData;

        public VerifyOptions(String userId, String customData) {
            this.userId = userId;
            this.customData = customData;
        }
    }

    /** What a shown rewarded ad tells its caller. */
    public interface InteractionListener {
        void onAdShow();

        void onAdClick();

        void onRewardVerify(int amount, String type);

        void onAdClose();

        void onAdShowFail(AdError2 error);
    }

    /** What the reports say about the ad. */
    public static final class AdInfo {
        public final AdSlot slot;
        public final String adUnitId;
        public final String responseId;

        AdInfo(AdSlot slot, String adUnitId, String responseId) {
            this.slot = slot;
            this.adUnitId = adUnitId;
            this.responseId = responseId;
        }
    }

    private final RewardedAd rewardedAd;
    private final AdInfo adInfo;

    public RewardAd(RewardedAd rewardedAd, AdSlot slot, String adUnitId) {
        this.rewardedAd = rewardedAd;
        // Reading the response id here fixes it in AdInfo, so reports made after the ad is shown
        // or closed still carry it.
        this.adInfo = new AdInfo(slot, adUnitId, rewardedAd.getResponseInfo().getResponseId());
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * Call this before show so the server-side reward callback carries the user id and custom
     * data; a later call builds new options that replace the earlier ones.
     */
    public void setVerifyOptions(VerifyOptions options) {
        rewardedAd.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(options.userId)
                .setCustomData(options.customData)
                .build());
    }

    public void show(Activity activity, final InteractionListener listener) {
        // The callback is set before show so the first events already reach the listener; the
        // reward does not come through this callback but through the listener passed to show
        // below.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                listener.onAdShow();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClick();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClose();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The SDK's error is copied into AdError2, so listeners see only the code and
                // message and need no mobile-ads types.
                listener.onAdShowFail(new AdError2(adError.getCode(), adError.getMessage()));
            }
        });
        rewardedAd.show(activity, rewardItem -> listener.onRewardVerify(rewardItem.getAmount(), rewardItem.getType()));
    }
}
