/*
 * A SettingsDelegate subclass: getInstance builds one from a context, and getSettings passes a
 * parent key to the inherited fetch and returns its response.
 */
package base.platform.settings.core.runtime.util;

import android.content.Context;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class SettingsRemote extends SettingsDelegate {
    protected SettingsRemote(Context context) {
        super(context);
    }

    public static SettingsRemote getInstance(Context context) {
        // No instance is kept, so each call constructs a new delegate.
        return new SettingsRemote(context);
    }

    public SettingsResponse getSettings(String parentKey) {
        return fetch(parentKey);
    }
}
