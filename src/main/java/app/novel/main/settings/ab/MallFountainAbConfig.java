/*
 * Reads the ViewFountain_bookmall_tab experiment. With no stored value, the default config built
 * with false applies, so pre-built views stay off. The result is cast, so any stored value must be
 * a ViewFountainAbConfig.
 */
package app.novel.main.settings.ab;

import lib.novel.biz.config.model.ViewFountainAbConfig;

/** Whether the mall tabs use pre-built views. */
public final class MallFountainAbConfig {
    private MallFountainAbConfig() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static boolean isEnabled() {
            return ((ViewFountainAbConfig) app.novel.main.settings.ABTestManager.getAbValue("ViewFountain_bookmall_tab",
                    new ViewFountainAbConfig(false))).isEnabled();
        }
    }
}
