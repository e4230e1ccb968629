/*
 * Three factories, get, getInstance and obtain, each build a new fetcher on the given context.
 * loadSettings passes the parent key to the inherited fetch and returns its response unchanged.
 */
package settingscore;

import android.content.Context;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class SettingsFetcher extends SettingsDelegate {
    protected SettingsFetcher(Context context) {
        super(context);
    }

    public static SettingsFetcher get(Context context) {
        return new SettingsFetcher(context);
    }

    public static SettingsFetcher getInstance(Context context) {
        return new SettingsFetcher(context);
    }

    public static SettingsFetcher obtain(Context context) {
        return new SettingsFetcher(context);
    }

    /**
     * There is no null check here, so parentKey reaches fetch exactly as given.
     */
    public SettingsResponse loadSettings(String parentKey) {
        return fetch(parentKey);
    }
}
