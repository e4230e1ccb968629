/*
 * Stateless colour maths: adjustColor picks one of three float levels by position, clamps it to
 * 0..1 and packs it as an opaque grey ARGB int.
 */
package common.app.base.utils;

/** Colour helpers of the short series feed. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * A grey level for the card at this position: the positions cycle through three steps from the
     * start value through the middle to the end value, each between 0 and 1.
     */
    public static int adjustColor(int position, float startValue, float endValue, float midValue) {
        float value;
        // Math.abs makes position -1 pick the middle value, just as 1 does.
        switch (Math.abs(position) % 3) {
            case 0:
                value = startValue;
                break;
            case 1:
                value = midValue;
                break;
            default:
                value = endValue;
                break;
        }
        // Clamping before scaling keeps level within 0..255; 0.5 gives round(127.5) = 128.
        int level = Math.round(Math.max(0f, Math.min(1f, value)) * 255);
        // The same level goes into red, green and blue with full alpha, so level 128 gives
        // 0xFF808080.
        return 0xFF000000 | (level << 16) | (level << 8) | level;
    }
}
