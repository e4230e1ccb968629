/*
 * Subclass of SettingsDelegate with a static factory and a load method that returns fetch for a
 * parent key.
 */
package lib.platform.framework.core.settings.runtime;

import android.content.Context;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class SettingsDefaults extends SettingsDelegate {
    protected SettingsDefaults(Context context) {
        super(context);
    }

    /**
     * Makes a new instance on every call; SettingsManager reaches the delegate through
     * SettingsDelegate.getInstance instead.
     */
    public static SettingsDefaults get(Context context) {
        return new SettingsDefaults(context);
    }

    public SettingsResponse load(String parentKey) {
        return fetch(parentKey);
    }
}
