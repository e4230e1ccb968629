/*
 * Reads a MAX mediated ad for reporting without failing on null: a null ad gives null.
 */
package shared.ext.mediation.util;

import com.applovin.mediation.MaxAd;

/** What a mediated ad tells of itself. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The network that filled the ad. */
    public static String getAdnName(MaxAd ad) {
        return ad == null ? null : ad.getNetworkName();
    }

    /** The ad's price per thousand shows, from its revenue per show. */
    public static Double getEcpm(MaxAd ad) {
        // Revenue is per show, so multiplying by 1000 gives the price per thousand: 0.002 becomes
        // 2.0.
        return ad == null ? null : ad.getRevenue() * 1000;
    }
}
