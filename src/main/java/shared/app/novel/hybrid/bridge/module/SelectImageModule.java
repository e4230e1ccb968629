/*
 * One shared slot for the latest pick; both fields are volatile so other threads see the newest
 * values, and each pick overwrites the last.
 */
package shared.app.novel.hybrid.bridge.module;

import android.net.Uri;

/** The bridge call that lets a web page pick one image: the pick comes back through here. */
public final class SelectImageModule {
    public static final SelectImageModule INSTANCE = new SelectImageModule();

    /**
     * Starts empty, the same state as nothing picked.
     */
    public volatile String selectedPath = "";
    public volatile Uri selectedUri;

    private SelectImageModule() {
    }

    /** An empty path and null uri mean nothing was picked. */
    public void onImageSelected(String path, Uri uri) {
        selectedPath = path;
        selectedUri = uri;
    }
}
