package tt0;

import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;

/** Image requests. */
public final class b {
    private b() {
    }

    /** The request of an image address, or null for an empty one. */
    public static ImageRequest b(String url) {
        return TextUtils.isEmpty(url) ? null : ImageRequest.fromUri(url);
    }
}
