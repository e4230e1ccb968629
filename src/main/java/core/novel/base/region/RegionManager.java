/*
 * Reads the region from the default locale on every call, so a locale change shows on the next
 * call, while a server setting decides which regions count as special.
 */
package core.novel.base.region;

import java.util.List;
import java.util.Locale;

import shared.app.novel.settings.SettingsManager;

/** The user's region: the device's country; some regions get their own wording from the server. */
public final class RegionManager {
    private static final RegionManager INSTANCE = new RegionManager();

    private RegionManager() {
    }

    /**
     * There is one instance for the process, and the Companion returns the same object.
     */
    public static RegionManager getInstance() {
        return INSTANCE;
    }

    /** The Kotlin companion form of getInstance() that some callers use. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public RegionManager getInstance() {
            return INSTANCE;
        }
    }

    /** The region's country code, as getCurrentRegion(). */
    public String getRegion() {
        return getCurrentRegion();
    }

    public String getCurrentRegion() {
        return Locale.getDefault().getCountry();
    }

    /** Whether the server lists the user's region in "special_regions". */
    public boolean isSpecialRegion() {
        // With no server value the empty default list matches nothing, and a value that is not a
        // List also yields false.
        Object regions = SettingsManager.getServerABValue("special_regions", new java.util.ArrayList<String>());
        return regions instanceof List && ((List<?>) regions).contains(getCurrentRegion());
    }
}
