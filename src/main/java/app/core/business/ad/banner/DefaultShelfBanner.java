/*
 * Fills AbsShelfBanner's hooks with a Google Mobile Ads AdView. Ad units come from the model's
 * AdMob config. A load builds a BANNER-size view and reports back through LoadResult, and
 * destroyAd releases the view. Showing waits until ShelfBannerRules.enteredEnoughToday agrees.
 */
package app.core.business.ad.banner;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;

import app.core.business.settings.model.BookShelfBannerAdModel;

/** The bookshelf banner from AdMob; it shows from the configured daily visit on. */
public class DefaultShelfBanner extends AbsShelfBanner {
    private AdView adView;

    @Override
    List<String> adUnitIds(BookShelfBannerAdModel model) {
        return model.getMediationConfig().getAdmobConfig().getAdUnitIds();
    }

    @Override
    boolean shouldShow(Activity activity, BookShelfBannerAdModel model) {
        return ShelfBannerRules.enteredEnoughToday(activity, model);
    }

    @Override
    void load(Activity activity, String adUnitId, final LoadResult result) {
        final AdView view = new AdView(activity);
        // Kept so that destroyAd can release the view.
        adView = view;
        view.setAdUnitId(adUnitId);
        view.setAdSize(AdSize.BANNER);
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The view itself is handed over, for AbsShelfBanner to place in its container.
                result.loaded(view);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The error's code and message become one string for the log.
                result.failed(error.getCode() + " " + error.getMessage());
            }
        });
        view.loadAd(new AdRequest.Builder().build());
    }

    @Override
    void destroyAd() {
        if (adView != null) {
            adView.destroy();
            // Cleared, so a second destroyAd does nothing.
            adView = null;
        }
    }
}
