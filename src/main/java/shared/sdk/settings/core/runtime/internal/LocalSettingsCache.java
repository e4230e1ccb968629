/*
 * Extends SettingsDelegate without changing its storage, so it reads and writes the same
 * "app_settings" values and token; getSettingsData is fetch under another name, and getInstance
 * makes a new object on each call.
 */
package shared.sdk.settings.core.runtime.internal;

import android.content.Context;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class LocalSettingsCache extends SettingsDelegate {
    protected LocalSettingsCache(Context context) {
        super(context);
    }

    public static LocalSettingsCache getInstance(Context context) {
        return new LocalSettingsCache(context);
    }

    public SettingsResponse getSettingsData(String parentKey) {
        return fetch(parentKey);
    }
}
