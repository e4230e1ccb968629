/*
 * getInstance builds a new loader on every call. load returns fetch's response for the parent key,
 * with no caching or checks of its own.
 */
package lib.platform.common.base.settings.support;

import android.content.Context;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class LocalSettingsLoader extends SettingsDelegate {
    protected LocalSettingsLoader(Context context) {
        super(context);
    }

    public static LocalSettingsLoader getInstance(Context context) {
        return new LocalSettingsLoader(context);
    }

    public SettingsResponse load(String parentKey) {
        return fetch(parentKey);
    }
}
