/*
 * Pairs each fit choice in the app with the drawee ScalingUtils scale type that is applied.
 */
package shared.image.drawee.scale;

import com.facebook.drawee.drawable.ScalingUtils;

/** How a loaded image is fitted into its view. */
public enum ScaleTypes {
    /**
     * DEFAULT crops the image to fill the view, while FIT_CENTER shows the whole image.
     */
    DEFAULT(ScalingUtils.ScaleType.CENTER_CROP),
    FIT_CENTER(ScalingUtils.ScaleType.FIT_CENTER);

    public final ScalingUtils.ScaleType scaleType;

    ScaleTypes(ScalingUtils.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
