/*
 * Holds two flags that Gson fills by their JSON names; isEnabled reads only enable, and showOneTap
 * is read from its field.
 */
package shared.novel.biz.abtest.config;

import com.google.gson.annotations.SerializedName;

/** The experiment of the half-screen sign-in in the community: whether one-tap is offered there. */
public final class HalfLoginSocialConfig {
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("show_one_tap")
    public boolean showOneTap;

    /** The generated form with defaults: mask bit 0 drops enable, bit 1 showOneTap. */
    public HalfLoginSocialConfig(boolean enable, boolean showOneTap, int mask) {
        // For example (true, true, 2) gives enable true and showOneTap false.
        this.enable = (mask & 1) == 0 && enable;
        this.showOneTap = (mask & 2) == 0 && showOneTap;
    }

    public boolean isEnabled() {
        return enable;
    }
}
