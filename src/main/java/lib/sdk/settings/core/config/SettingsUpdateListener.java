/*
 * SettingsManager calls it on the updating thread, or posts it to the main thread when it is
 * registered with true.
 */
package lib.sdk.settings.core.config;

import lib.sdk.settings.core.config.data.SettingsData;

/** Told about each settings update once the readers have it. */
public interface SettingsUpdateListener {
    void onSettingsUpdate(SettingsData data);
}
