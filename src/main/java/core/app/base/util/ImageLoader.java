/*
 * load and loadImage are one call: the address string goes straight to the view's setImageURI.
 */
package core.app.base.util;

import com.facebook.drawee.view.SimpleDraweeView;

/** Loads a picture from its address into an image view. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    public static void load(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }
}
