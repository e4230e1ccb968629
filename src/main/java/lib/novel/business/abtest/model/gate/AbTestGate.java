/*
 * A single-flag experiment model. Companion.getConfig reads the ab_test_gate value through the
 * experiment manager and hands it a disabled gate as the default value.
 */
package lib.novel.business.abtest.model.gate;

import com.google.gson.annotations.SerializedName;

import lib.novel.biz.config.ABTestManager;

/** Whether the server's experiments are read at all ("ab_test_gate"); off by default. */
public class AbTestGate {
    public static final Companion Companion = new Companion();

    /**
     * The JSON key enable maps to the field enabled.
     */
    @SerializedName("enable")
    private final boolean enabled;

    public AbTestGate(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final class Companion {
        public AbTestGate getConfig() {
            // A new disabled gate is built on every call to serve as the default.
            return ABTestManager.getABValue("ab_test_gate", new AbTestGate(false));
        }
    }
}
