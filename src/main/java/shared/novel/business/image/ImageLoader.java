/*
 * Applies the given scale type to a drawee view's hierarchy and then hands it the URL to load. A
 * null view is skipped, but scaleType must not be null.
 */
package shared.novel.business.image;

import com.facebook.drawee.view.SimpleDraweeView;

import shared.image.drawee.scale.ScaleTypes;

/** Loads images into image views. */
public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public void loadImage(SimpleDraweeView view, String url, ScaleTypes scaleType) {
        if (view == null) {
            return;
        }
        view.getHierarchy().setActualImageScaleType(scaleType.scaleType);
        view.setImageURI(url);
    }
}
