/*
 * Carries the dislike switch and the toast flag. Gson reads the switch from the JSON key enable,
 * and the mask constructor fills in defaults for arguments that were not set.
 */
package core.shared.main.settings.model;

import com.google.gson.annotations.SerializedName;

/** Whether books of the grid rows may be disliked (on by default), and whether a toast says so. */
public final class DislikeConfig {
    @SerializedName("enable")
    private final boolean enabled;
    private final boolean showToast;

    /** The defaults: enabled, no toast. */
    public DislikeConfig() {
        this(true, false);
    }

    public DislikeConfig(boolean enabled, boolean showToast) {
        this.enabled = enabled;
        this.showToast = showToast;
    }

    /** Kotlin default-argument form: bit 1 defaults enabled to true, bit 2 showToast to false. */
    public DislikeConfig(boolean enabled, boolean showToast, int mask) {
        // With mask 3 the result is enabled with no toast, whatever was passed; with mask 0 both
        // values pass through as given.
        this((mask & 1) != 0 || enabled, (mask & 2) == 0 && showToast);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
