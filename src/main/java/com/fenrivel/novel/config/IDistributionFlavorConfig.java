/*
 * Resolves the flavor switches once, when Companion is first initialized, and exposes the same
 * object under several names.
 */
package com.fenrivel.novel.config;

import services.ServiceLocator;

/**
 * The switches that this distribution of the app turns on. A registered implementation wins;
 * otherwise {@link DistributionFlavorConfig} gives this flavor's switches.
 */
public interface IDistributionFlavorConfig {
    boolean enableMainTabAppearanceSync();

    boolean isSearchFilterEnable();

    boolean isSearchFilterTipsEnable();

    boolean isSearchScrollEnable();

    boolean isCategoryFilterEnable();

    boolean isSearchResultSupportExpand(boolean defaultValue);

    boolean isUnlimitedSimilarBookEnable();

    final class Companion {
        public static final IDistributionFlavorConfig IMPL;
        public static final IDistributionFlavorConfig instance;
        public static final IDistributionFlavorConfig config;

        static {
            // Looked up a single time in the static initializer, so an implementation registered
            // after first use is never seen.
            IDistributionFlavorConfig impl = ServiceLocator.getService(IDistributionFlavorConfig.class);
            IMPL = impl != null ? impl : new DistributionFlavorConfig();
            instance = IMPL;
            config = IMPL;
        }

        private Companion() {
        }
    }

    /**
     * Interface fields are static and final. Reading this one initializes Companion, so IMPL,
     * instance, config and getInstance all give one object.
     */
    IDistributionFlavorConfig IMPL = Companion.IMPL;

    IDistributionFlavorConfig instance = Companion.IMPL;

    static IDistributionFlavorConfig getInstance() {
        return Companion.IMPL;
    }
}
