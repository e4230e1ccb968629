/*
 * Holds the server's quality experiment as two booleans mapped by Gson and read through
 * Companion.getConfig(). @SerializedName fixes the JSON keys, so renaming a Java field does not
 * change which key it reads.
 */
package core.app.novel.settings.quality;

import com.google.gson.annotations.SerializedName;

import shared.app.novel.settings.SettingsManager;

/**
 * The quality experiment as the server sets it in "quality_opt_experiment": the memory widget and
 * the common optimisations (the handler watchdog). All off when absent.
 */
public final class QualityOptExperiment {
    public static final Companion Companion = new Companion();

    @SerializedName("memory_widget_enable_v330")
    boolean memoryWidgetEnableV330;
    @SerializedName("common_opt_enable")
    boolean commonOptEnable;

    public boolean getMemoryWidgetEnableV330() {
        return memoryWidgetEnableV330;
    }

    public boolean getCommonOptEnable() {
        return commonOptEnable;
    }

    public static final class Companion {
        private Companion() {
        }

        public QualityOptExperiment getConfig() {
            // Builds a new default object on every call and casts the stored value back to this
            // type, which relies on the value coming back as this type.
            return (QualityOptExperiment) SettingsManager.getServerABValue("quality_opt_experiment", new QualityOptExperiment());
        }
    }
}
