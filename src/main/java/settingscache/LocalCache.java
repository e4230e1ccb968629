/*
 * A subclass of SettingsDelegate that adds one renamed loader and no fields of its own.
 */
package settingscache;

import android.content.Context;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class LocalCache extends SettingsDelegate {
    protected LocalCache(Context context) {
        super(context);
    }

    /**
     * Builds a new instance on every call; nothing here is cached or shared.
     */
    public static LocalCache getInstance(Context context) {
        return new LocalCache(context);
    }

    /**
     * Passes parentKey unchanged to the inherited fetch and returns its response as is.
     */
    public SettingsResponse getLocalSettingsData(String parentKey) {
        return fetch(parentKey);
    }
}
