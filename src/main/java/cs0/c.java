/*
 * Offers one shared image prefetcher, reached through a(), whose C method starts a disk-cache
 * prefetch through Fresco's pipeline.
 */
package cs0;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

/** The image pipeline: prefetches images into the disk cache. */
public final class c {
    private static final c INSTANCE = new c();

    private c() {
    }

    public static c a() {
        return INSTANCE;
    }

    /** Prefetches the image of the request to the disk cache; null when there is nothing to fetch. */
    public DataSource<Void> C(ImageRequest request, Object callerContext) {
        // Fresco's pipeline cannot be read before initialization, so that case returns null, the
        // same as a null request.
        if (request == null || !Fresco.hasBeenInitialized()) {
            return null;
        }
        return Fresco.getImagePipeline().prefetchToDiskCache(request, callerContext);
    }
}
