/*
 * Immutable experiment flag, looked up under ViewFountain_v1 through ABTestManager.
 */
package lib.novel.biz.config.model;

import lib.novel.biz.config.ABTestManager;

/** The pre-built views experiment; off by default. */
public final class ViewFountainAbConfig {
    private final boolean enabled;

    public ViewFountainAbConfig(boolean enabled) {
        this.enabled = enabled;
    }

    /** Kotlin default-argument form: bit 1 defaults enabled to false. */
    public ViewFountainAbConfig(boolean enabled, int mask) {
        // Mask bit 1 forces false. Example: (true, 1) gives false, and (true, 0) gives true.
        this((mask & 1) == 0 && enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final class Companion {
        private Companion() {
        }

        public static boolean isEnabled() {
            // An all-off default is passed, so with no override or stored value the answer is
            // false.
            return ((ViewFountainAbConfig) ABTestManager.getABValue("ViewFountain_v1", new ViewFountainAbConfig(false))).isEnabled();
        }
    }
}
