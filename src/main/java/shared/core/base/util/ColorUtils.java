/*
 * Adjusts a colour in HSV space, keeping its alpha and hue.
 */
package shared.core.base.util;

import android.graphics.Color;

/** Colour helpers of the short series cards. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * The colour with its saturation scaled by the first factor and its brightness set from the
     * second and third (value = v2 + (v3 - v2) * original value).
     */
    public static int adjust(int color, float saturationScale, float minValue, float maxValue) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = Math.max(0f, Math.min(1f, hsv[1] * saturationScale));
        // For example, minValue 0.2, maxValue 0.8 and value 0.5 give 0.2 + 0.6 * 0.5 = 0.5.
        // Results are clamped to [0,1], and so is the scaled saturation.
        hsv[2] = Math.max(0f, Math.min(1f, minValue + (maxValue - minValue) * hsv[2]));
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
