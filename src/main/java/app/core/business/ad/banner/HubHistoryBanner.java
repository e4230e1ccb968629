/*
 * Makes the hub-mediated banner for the reading-history page: it keeps the parent's ad units,
 * loading and teardown, but has no daily-visit threshold.
 */
package app.core.business.ad.banner;

import android.app.Activity;

import app.core.business.settings.model.BookShelfBannerAdModel;

/** The reading-history banner from the hub mediation; it shows on every visit. */
public class HubHistoryBanner extends HubShelfBanner {
    @Override
    boolean shouldShow(Activity activity, BookShelfBannerAdModel model) {
        return true;
    }
}
