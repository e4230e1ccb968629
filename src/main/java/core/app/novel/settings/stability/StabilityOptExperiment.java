/*
 * Maps the server's stability experiment to one integer mode with Gson and reads it through
 * Companion.getConfig().
 */
package core.app.novel.settings.stability;

import com.google.gson.annotations.SerializedName;

import shared.app.novel.settings.SettingsManager;

/**
 * The stability experiment as the server sets it in "stability_opt_experiment": mode 1 adds the
 * extra crash fixes. 0 when absent.
 */
public final class StabilityOptExperiment {
    public static final Companion Companion = new Companion();

    @SerializedName("mode")
    public int mode;

    public static final class Companion {
        private Companion() {
        }

        public StabilityOptExperiment getConfig() {
            // Builds a new default object on every call and casts the stored value back to this
            // type.
            return (StabilityOptExperiment) SettingsManager.getServerABValue("stability_opt_experiment", new StabilityOptExperiment());
        }
    }
}
