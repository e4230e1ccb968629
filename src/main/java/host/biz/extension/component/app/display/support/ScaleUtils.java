/*
 * Static helpers with no state. isScaleEnabled reads the given context's configuration, while
 * scale reads the system resources' font scale.
 */
package host.biz.extension.component.app.display.support;

import android.content.Context;
import android.content.res.Resources;

/**
 * The views' display scaling: a size drawn for a base scale (a percentage, 100 for the system's
 * default font size) grows and shrinks with the system font size.
 */
public final class ScaleUtils {
    private ScaleUtils() {
    }

    /** Scaling is on while the system font size is not the default one. */
    public static boolean isScaleEnabled(Context context) {
        return context.getResources().getConfiguration().fontScale != 1f;
    }

    /** The size, drawn for baseScale percent, at the system font size: 10 for base 100 at 1.3 gives 13. */
    public static float scale(float size, float baseScale) {
        // At base 130 and font scale 1.3, size 10 stays 10. A baseScale of 0 gives infinity in
        // float arithmetic.
        return size * Resources.getSystem().getConfiguration().fontScale * 100f / baseScale;
    }
}
