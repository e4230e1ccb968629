/*
 * Colour helpers for a book page. One reshapes a colour in HSV space, and the other averages a
 * cover bitmap into a single colour. A caller can feed that average into adjust to derive shades
 * of one hue.
 */
package common.base.lib.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/** The colours of a book page, worked out from its cover. */
public final class ColorUtils {
    /** The colour used while no cover is loaded. */
    public static final int BASE = 0xFF6B7A99;

    private ColorUtils() {
    }

    /** The colour's hue with the given saturation, brightness and alpha (each 0..1). */
    public static int adjust(int color, float saturation, float value, float alpha) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the hue is kept, because saturation and value are replaced, so any input of the
        // same hue gives the same result; alpha 0.5 becomes round(127.5) = 128.
        hsv[1] = saturation;
        hsv[2] = value;
        return Color.HSVToColor(Math.round(alpha * 255), hsv);
    }

    /** The average of the bitmap's opaque pixels, sampled on a grid; the fallback when there are none. */
    public static int dominantColor(Bitmap bitmap, int fallback) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return fallback;
        }
        long r = 0, g = 0, b = 0, n = 0;
        // About 16 samples per axis: a 100x50 bitmap steps 6 and 3 and reads 17 columns by 17
        // rows, while below 16 pixels every pixel is read.
        int stepX = Math.max(1, bitmap.getWidth() / 16);
        int stepY = Math.max(1, bitmap.getHeight() / 16);
        for (int x = 0; x < bitmap.getWidth(); x += stepX) {
            for (int y = 0; y < bitmap.getHeight(); y += stepY) {
                int pixel = bitmap.getPixel(x, y);
                // Pixels under half opacity are skipped; the long sums keep the channel totals
                // from overflowing.
                if (Color.alpha(pixel) > 127) {
                    r += Color.red(pixel);
                    g += Color.green(pixel);
                    b += Color.blue(pixel);
                    n++;
                }
            }
        }
        // Integer division truncates each channel; a bitmap with no opaque samples returns the
        // fallback.
        return n == 0 ? fallback : Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }
}
