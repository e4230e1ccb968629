/*
 * applyAlpha keeps the red, green and blue of a colour and replaces its alpha.
 */
package platform.novel.base.util;

import android.graphics.Color;

/** Colour helpers. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour with its alpha set to the fraction (0 clear, 1 opaque). */
    public static int applyAlpha(float fraction, int color) {
        // The fraction is clamped first: 0.5 gives round(127.5) = 128, 2 gives 255, and the
        // colour's own alpha is discarded.
        int alpha = Math.round(Math.max(0f, Math.min(1f, fraction)) * 255);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
