/*
 * Two independent static helpers: one pulls a PageRecorder out of an argument bundle, tolerating
 * missing or wrongly typed entries, and the other points a Fresco drawee view at a URL.
 */
package app.helper.ui.page.common;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.fenrivel.baselib.report.PageRecorder;

import java.io.Serializable;

/** The page fields a page was opened with, and image loading, for the audio page. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The fields under PageRecorder.EXTRA of a page's arguments, or null. */
    public static PageRecorder getPageRecorder(Bundle arguments) {
        Serializable fields = arguments != null ? arguments.getSerializable(PageRecorder.EXTRA) : null;
        // The instanceof test covers both an absent key and an entry of another Serializable type,
        // so callers only check for null.
        return fields instanceof PageRecorder ? (PageRecorder) fields : null;
    }

    /** Loads the image of url into view, telling listener; an empty url loads nothing. */
    public static void loadImage(SimpleDraweeView view, String url, ControllerListener<ImageInfo> listener) {
        // A null url counts as empty too, and the view keeps whatever it showed before.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Passing the old controller lets Fresco reuse it instead of building new state; the
        // listener hears this request's events.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setOldController(view.getController())
                .setControllerListener(listener)
                .build());
    }
}
