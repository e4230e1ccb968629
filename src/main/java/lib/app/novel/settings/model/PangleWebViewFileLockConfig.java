/*
 * Reads the web view file lock switch from JSON.
 */
package lib.app.novel.settings.model;

import com.google.gson.annotations.SerializedName;

/** Whether the ad SDK's web view file lock is closed at start, setting "pangle_webview_file_lock_v360". */
public class PangleWebViewFileLockConfig {
    @SerializedName("enabled")
    private final boolean enabled;

    /** The form with a default mask: bit 0 set means "enabled" was left at its default, off. */
    public PangleWebViewFileLockConfig(boolean enabled, int defaultsMask) {
        // Bit 0 of the mask forces the value off. Mask 1 with enabled true gives false, and mask 0
        // keeps true.
        this.enabled = (defaultsMask & 1) == 0 && enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
