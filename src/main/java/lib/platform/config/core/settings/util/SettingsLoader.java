/*
 * get and getInstance behave the same: each builds a new loader, so instances share no state of
 * their own. load returns fetch's response for the parent key unchanged.
 */
package lib.platform.config.core.settings.util;

import android.content.Context;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class SettingsLoader extends SettingsDelegate {
    protected SettingsLoader(Context context) {
        super(context);
    }

    public static SettingsLoader get(Context context) {
        return new SettingsLoader(context);
    }

    public static SettingsLoader getInstance(Context context) {
        return new SettingsLoader(context);
    }

    public SettingsResponse load(String parentKey) {
        return fetch(parentKey);
    }
}
