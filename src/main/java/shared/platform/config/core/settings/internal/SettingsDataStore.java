/*
 * Extends SettingsDelegate only to rename its calls: getInstance builds a new store on every call
 * with no caching, and getSettingsData returns whatever fetch gives for the parent key.
 */
package shared.platform.config.core.settings.internal;

import android.content.Context;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class SettingsDataStore extends SettingsDelegate {
    protected SettingsDataStore(Context context) {
        super(context);
    }

    public static SettingsDataStore getInstance(Context context) {
        return new SettingsDataStore(context);
    }

    public SettingsResponse getSettingsData(String parentKey) {
        return fetch(parentKey);
    }
}
