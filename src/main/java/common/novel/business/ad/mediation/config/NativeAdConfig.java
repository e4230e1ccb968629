/*
 * A holder class that cannot be instantiated; its enum has a single value, the landscape media
 * shape.
 */
package common.novel.business.ad.mediation.config;

/** The native ad settings of the ad mediation layer. */
public final class NativeAdConfig {
    private NativeAdConfig() {
    }

    /** The shape a native ad's media takes in its card. */
    public enum MediaAspectRatio {
        NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE
    }
}
