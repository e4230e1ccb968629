/*
 * Loads an image from a URL into a Fresco drawee view, ignoring a null view.
 */
package app.core.base.util;

import com.facebook.drawee.view.SimpleDraweeView;

/** Image loading into image views. */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        if (view != null) {
            view.setImageURI(url);
        }
    }
}
