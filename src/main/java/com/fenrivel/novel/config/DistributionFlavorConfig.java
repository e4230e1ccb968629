/*
 * Turns every switch of this flavor on, except the expand switch, which it leaves to the caller.
 */
package com.fenrivel.novel.config;

/** This flavor's switches: the main tab bar follows the page, and search has its filters. */
public class DistributionFlavorConfig implements IDistributionFlavorConfig {
    @Override
    public boolean enableMainTabAppearanceSync() {
        return true;
    }

    @Override
    public boolean isSearchFilterEnable() {
        return true;
    }

    @Override
    public boolean isSearchFilterTipsEnable() {
        return true;
    }

    @Override
    public boolean isSearchScrollEnable() {
        return true;
    }

    @Override
    public boolean isCategoryFilterEnable() {
        return true;
    }

    @Override
    public boolean isSearchResultSupportExpand(boolean defaultValue) {
        // Returns the caller's default unchanged, so each call site decides: passing false gives
        // false.
        return defaultValue;
    }

    @Override
    public boolean isUnlimitedSimilarBookEnable() {
        return true;
    }
}
