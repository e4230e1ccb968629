/*
 * Holds the bookshelf banner's server config as read through Gson: the ad unit lists for each
 * mediation, the report position, the daily-visit threshold, the AdMob-forcing flag and the enable
 * switch. When objects are built through these constructors, null parts are replaced with empty
 * configs and "bookshelf", so the getters return non-null configs and lists. The mask constructor
 * lets a caller leave chosen values at their defaults.
 */
package app.core.business.settings.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/** The bookshelf banner experiment ("book_shelf_banner_ad_test"). */
public final class BookShelfBannerAdModel {
    /** The ad unit ids of one mediation. */
    public static final class UnitConfig {
        @SerializedName("ad_unit_ids")
        private final List<String> adUnitIds;

        public UnitConfig(List<String> adUnitIds) {
            // A null list becomes an empty one, so callers can iterate it without a null check.
            this.adUnitIds = adUnitIds == null ? Collections.<String>emptyList() : adUnitIds;
        }

        public List<String> getAdUnitIds() {
            return adUnitIds;
        }
    }

    /** The banner's ad units, by mediation. */
    public static final class MediationConfig {
        @SerializedName("admob")
        private final UnitConfig admobConfig;
        @SerializedName("hub")
        private final UnitConfig hubConfig;

        public MediationConfig(UnitConfig admobConfig, UnitConfig hubConfig) {
            // A missing mediation block becomes a config with an empty unit list.
            this.admobConfig = admobConfig == null ? new UnitConfig(null) : admobConfig;
            this.hubConfig = hubConfig == null ? new UnitConfig(null) : hubConfig;
        }

        public UnitConfig getAdmobConfig() {
            return admobConfig;
        }

        public UnitConfig getHubConfig() {
            return hubConfig;
        }
    }

    @SerializedName("mediation_config")
    private final MediationConfig mediationConfig;
    /** Report position of the banner. */
    @SerializedName("position")
    private final String position;
    /** The banner shows from this bookshelf visit of the day on (1 is the first visit). */
    @SerializedName("show_from_daily_enter")
    private final int showFromDailyEnter;
    @SerializedName("force_admob")
    private final boolean forceAdmob;
    /** Whether the banner shows at all. */
    @SerializedName("enable")
    private final boolean enable;

    public BookShelfBannerAdModel(MediationConfig mediationConfig, String position, int showFromDailyEnter, boolean forceAdmob, boolean enable) {
        this.mediationConfig = mediationConfig == null ? new MediationConfig(null, null) : mediationConfig;
        // A null position is reported as "bookshelf".
        this.position = position == null ? "bookshelf" : position;
        // Stored as given, with no range check. ShelfBannerRules compares today's visit count
        // against it, so 0 or less shows the banner from the first visit.
        this.showFromDailyEnter = showFromDailyEnter;
        this.forceAdmob = forceAdmob;
        this.enable = enable;
    }

    /** The form with a default mask: each set bit (0 to 4) leaves that value at its default. */
    public BookShelfBannerAdModel(MediationConfig mediationConfig, String position, int showFromDailyEnter, boolean forceAdmob, boolean enable, int defaultsMask) {
        // The mask bits are 1 for the mediation config, 2 for the position, 4 for the visit
        // threshold (default 1), 8 for forceAdmob and 16 for enable (both default false). For
        // example, mask 6 keeps the given config and flags but uses position "bookshelf" and
        // threshold 1. The nulls passed for bits 1 and 2 are then replaced by the primary
        // constructor.
        this((defaultsMask & 1) != 0 ? null : mediationConfig,
                (defaultsMask & 2) != 0 ? null : position,
                (defaultsMask & 4) != 0 ? 1 : showFromDailyEnter,
                (defaultsMask & 8) == 0 && forceAdmob,
                (defaultsMask & 16) == 0 && enable);
    }

    public MediationConfig getMediationConfig() {
        return mediationConfig;
    }

    public String getPosition() {
        return position;
    }

    public int getShowFromDailyEnter() {
        return showFromDailyEnter;
    }

    public boolean isForceAdmob() {
        return forceAdmob;
    }

    public boolean getEnable() {
        return enable;
    }

    @Override
    public String toString() {
        // Leaves out the mediation config, so ad unit ids never appear in this text.
        return "BookShelfBannerAdModel(position=" + position + ", showFromDailyEnter=" + showFromDailyEnter
                + ", forceAdmob=" + forceAdmob + ", enable=" + enable + ")";
    }
}
