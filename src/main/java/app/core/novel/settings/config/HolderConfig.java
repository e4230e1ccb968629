/*
 * Wraps one immutable flag; Companion.get asks ABTestManager for the "mall_holder_config" value
 * and casts the answer back.
 */
package app.core.novel.settings.config;

/** Whether mall rows use the optimised holder set-up; off by default. */
public final class HolderConfig {
    private final boolean enabled;

    public HolderConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final class Companion {
        private Companion() {
        }

        public static HolderConfig get() {
            // A disabled instance is the fallback; a value of another type here makes the cast
            // throw ClassCastException.
            return (HolderConfig) app.core.novel.settings.ABTestManager.getABValue("mall_holder_config", new HolderConfig(false));
        }
    }
}
