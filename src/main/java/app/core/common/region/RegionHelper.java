/*
 * Exposes the current region through a singleton. It reads the region from RegionManager on every
 * call and keeps no copy.
 */
package app.core.common.region;

import core.novel.base.region.RegionManager;

/** The user's region. */
public final class RegionHelper {
    private static final RegionHelper INSTANCE = new RegionHelper();

    private RegionHelper() {
    }

    public static RegionHelper getInstance() {
        return INSTANCE;
    }

    public String getRegion() {
        return RegionManager.getInstance().getCurrentRegion();
    }
}
