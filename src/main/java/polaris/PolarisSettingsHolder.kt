/*
 * Parses polaris_settings from the server A/B values each time settingsData is read, with a fresh
 * empty SettingsData as the default. Every level is nullable, so readers check settings, readerBar
 * and openGoldBox in turn.
 */
package polaris

import com.google.gson.annotations.SerializedName
import lib.novel.app.settings.ABManager

/** The server's settings of the reading rewards ("polaris_settings"), read when asked for. */
object PolarisSettingsHolder {
    val settingsData: SettingsData?
        get() = ABManager.getServerABValue("polaris_settings", SettingsData())

    class SettingsData {
        @SerializedName("settings")
        var settings: Settings? = null
    }

    class Settings {
        @SerializedName("reader_bar")
        var readerBar: ReaderBar? = null
    }

    /** The reader's reward bar: whether a click opens the gold box rather than the task page. */
    class ReaderBar {
        @SerializedName("open_gold_box")
        var openGoldBox: Boolean? = null
    }
}
