// Stand-in for the Pangle mediation SDK's adapter API (an ad service, not rebuilt): the base
// types that a network adapter implements and the callbacks it answers through.
package com.bytedance.sdk.openadsdk.mediation.adapter.banner;

import java.util.List;

public final class PAGMBannerUtils {
    private PAGMBannerUtils() {
    }

    /** The banner sizes an adapter can serve. */
    public static class PAGMBannerCollection {
        private final List<PAGMBannerSize> sizes;

        public PAGMBannerCollection(List<PAGMBannerSize> sizes) {
            this.sizes = sizes;
        }

        public List<PAGMBannerSize> getSizes() {
            return sizes;
        }
    }
}
