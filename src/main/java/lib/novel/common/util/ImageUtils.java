/*
 * Sets a Fresco drawee view's image from a url string.
 */
package lib.novel.common.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/** Loads images into image views. */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        // A null view is ignored, and a null url passes a null Uri to the view.
        if (view != null) {
            view.setImageURI(url == null ? null : Uri.parse(url));
        }
    }
}
