// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt): loads nothing, answers no
// fill unless a test sets adstandin.AdStandIn.
package com.applovin.sdk;

public final class AppLovinSdkUtils {
    private AppLovinSdkUtils() {
    }

    public static final class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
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
}
