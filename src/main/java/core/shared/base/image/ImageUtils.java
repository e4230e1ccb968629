/*
 * Forwards an image url and drawee view unchanged to the library loader of the same name, so
 * callers here need not import it.
 */
package core.shared.base.image;

import com.facebook.drawee.view.SimpleDraweeView;

/** Loads images into image views. */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        lib.novel.common.util.ImageUtils.loadImage(view, url);
    }
}
