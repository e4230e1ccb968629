/*
 * Immutable display options for a CDN image.
 */
package common.image.cdn.config;

/** How a CDN image is shown. */
public final class ImageOptions {
    /**
     * The shared default, with no circle crop.
     */
    public static final ImageOptions DEFAULT = new ImageOptions(false);
    /** Whether the image is cropped to a circle. */
    public final boolean circle;

    public ImageOptions(boolean circle) {
        this.circle = circle;
    }
}
