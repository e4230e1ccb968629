/*
 * A SettingsDelegate subclass with no fields of its own; its one method renames the inherited
 * fetch.
 */
package settingscore;

import android.content.Context;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class SettingsSource extends SettingsDelegate {
    protected SettingsSource(Context context) {
        super(context);
    }

    /**
     * A new instance on each call; callers share nothing through this factory.
     */
    public static SettingsSource getInstance(Context context) {
        return new SettingsSource(context);
    }

    /**
     * Forwards parentKey to fetch and returns that response.
     */
    public SettingsResponse load(String parentKey) {
        return fetch(parentKey);
    }
}
