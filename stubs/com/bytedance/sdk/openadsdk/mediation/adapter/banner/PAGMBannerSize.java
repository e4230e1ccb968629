// Stand-in for the Pangle mediation SDK's adapter API (an ad service, not rebuilt): the base
// types that a network adapter implements and the callbacks it answers through.
package com.bytedance.sdk.openadsdk.mediation.adapter.banner;

public class PAGMBannerSize {
    private final int width;
    private final int height;

    public PAGMBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
