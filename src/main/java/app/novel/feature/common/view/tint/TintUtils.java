/*
 * Static helper that tints an image view with one colour, the same in every view state, through
 * ImageViewCompat.
 */
package app.novel.feature.common.view.tint;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/** Tints icons in one colour. */
public final class TintUtils {
    private TintUtils() {
    }

    public static void tint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }
}
