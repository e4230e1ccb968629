/*
 * Adds nothing to SettingsStorage; the constructor only hands the preferences to it.
 */
package lib.platform.config.core.settings.data;

import android.content.SharedPreferences;

import shared.platform.settings.core.runtime.data.SettingsStorage;

/** The stored values of one settings interface ({@link SettingsStorage}) in the type its reader takes. */
public class RewardAd extends SettingsStorage {
    public RewardAd(SharedPreferences prefs) {
        super(prefs);
    }
}
