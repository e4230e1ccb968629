/*
 * Exposes SettingsDelegate through a factory and a loadSettings method. Each getInstance call
 * builds a new object with nothing cached, and loadSettings only returns fetch for the given
 * parent key.
 */
package common.platform.settings.sdk.store.local;

import android.content.Context;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class SettingsFallback extends SettingsDelegate {
    protected SettingsFallback(Context context) {
        super(context);
    }

    public static SettingsFallback getInstance(Context context) {
        return new SettingsFallback(context);
    }

    public SettingsResponse loadSettings(String parentKey) {
        return fetch(parentKey);
    }
}
