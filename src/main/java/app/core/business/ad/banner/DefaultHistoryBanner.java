/*
 * Reuses DefaultShelfBanner's ad loading and teardown but replaces its visit-count check with
 * true, so the history banner loads on every fill.
 */
package app.core.business.ad.banner;

import android.app.Activity;

import app.core.business.settings.model.BookShelfBannerAdModel;

/** The reading-history banner from AdMob; it shows on every visit. */
public class DefaultHistoryBanner extends DefaultShelfBanner {
    @Override
    boolean shouldShow(Activity activity, BookShelfBannerAdModel model) {
        return true;
    }
}
