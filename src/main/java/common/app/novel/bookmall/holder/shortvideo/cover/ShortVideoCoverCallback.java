/*
 * Follows one cover request: success only sets the public loaded flag, and failure logs a warning
 * with the cover url and the error.
 */
package common.app.novel.bookmall.holder.shortvideo.cover;

import android.util.Log;

import app.image.load.request.ImageRequestListener;

/** Follows the loading of a series cover of the feed. */
public final class ShortVideoCoverCallback implements ImageRequestListener {
    private final String coverUrl;
    private final Object itemHolder;
    private final Object holder;
    /**
     * Set to true on load and never reset here, so it stays false after a failure.
     */
    public boolean loaded;

    public ShortVideoCoverCallback(String coverUrl, Object itemHolder, Object holder) {
        this.coverUrl = coverUrl;
        this.itemHolder = itemHolder;
        this.holder = holder;
    }

    @Override
    public void onLoaded() {
        loaded = true;
    }

    @Override
    public void onFailed(Throwable error) {
        Log.w("ShortVideoCover", "cover failed: " + coverUrl, error);
    }
}
