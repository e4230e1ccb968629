/*
 * Supplies the hub-mediation side of the bookshelf banner to AbsShelfBanner: which ad units to
 * try, whether to show, how to load one unit and how to free it. Loading goes through the hub SDK
 * delegator. A success keeps the banner object and hands its view to the result; a failure hands
 * on the error as text. destroyAd releases the kept banner.
 */
package app.core.business.ad.banner;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.fenrivel.novel.advert.adadkapi.HubAdSdkAdaptionDelegator;

import java.util.List;

import app.core.business.settings.model.BookShelfBannerAdModel;

/** The bookshelf banner from the hub mediation; it shows from the configured daily visit on. */
public class HubShelfBanner extends AbsShelfBanner {
    /**
     * Set only by a successful load and cleared by destroyAd; null means there is nothing to free.
     */
    private PAGMBannerAd bannerAd;

    @Override
    List<String> adUnitIds(BookShelfBannerAdModel model) {
        return model.getMediationConfig().getHubConfig().getAdUnitIds();
    }

    @Override
    boolean shouldShow(Activity activity, BookShelfBannerAdModel model) {
        return ShelfBannerRules.enteredEnoughToday(activity, model);
    }

    @Override
    void load(Activity activity, String adUnitId, final LoadResult result) {
        HubAdSdkAdaptionDelegator.INSTANCE.loadBannerAd(activity, adUnitId, new PAGMAdLoadCallback<PAGMBannerAd>() {
            @Override
            public void onSuccess(PAGMBannerAd ad) {
                // Stored before the view is handed on, so that destroyAd can later release this
                // banner.
                bannerAd = ad;
                result.loaded(ad.getBannerView());
            }

            @Override
            public void onFailure(PAGMErrorModel error) {
                // String.valueOf turns a null error model into the text "null" instead of
                // throwing.
                result.failed(String.valueOf(error));
            }
        });
    }

    @Override
    void destroyAd() {
        if (bannerAd != null) {
            bannerAd.onDestroy();
            // Clearing the field makes a second destroyAd call do nothing.
            bannerAd = null;
        }
    }
}
