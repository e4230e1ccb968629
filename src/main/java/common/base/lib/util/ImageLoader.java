/*
 * Loads an image URL into a Fresco view and also fetches the decoded bitmap for a subscriber, so
 * the caller can read its pixels.
 */
package common.base.lib.util;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;

/** Shows an image URL in a view and hands the decoded bitmap to a subscriber. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(SimpleDraweeView view, String url, BaseBitmapDataSubscriber subscriber) {
        if (TextUtils.isEmpty(url)) {
            // An empty or null URL clears the view and returns before any fetch, so the subscriber
            // is never called.
            view.setImageURI((Uri) null);
            return;
        }
        view.setImageURI(Uri.parse(url));
        // This fetch is separate from the view's own load; CallerThreadExecutor runs the
        // subscriber on whichever thread delivers the result, not necessarily the main thread.
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), view)
                .subscribe(subscriber, CallerThreadExecutor.getInstance());
    }
}
