/*
 * Offers several factory names and several load names over one mechanism. Every static factory
 * builds a new delegate for the given context, and every instance method hands its parent key
 * unchanged to the inherited fetch. Callers may pair any factory with any load method, and the
 * results do not differ by name.
 */
package fu;

import android.content.Context;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class DramaTracker extends SettingsDelegate {
    protected DramaTracker(Context context) {
        super(context);
    }

    /**
     * No instance is cached, so each factory call yields a distinct object.
     */
    public static DramaTracker get(Context context) {
        return new DramaTracker(context);
    }

    public static DramaTracker getInstance(Context context) {
        return new DramaTracker(context);
    }

    public static DramaTracker obtain(Context context) {
        return new DramaTracker(context);
    }

    public static DramaTracker of(Context context) {
        return new DramaTracker(context);
    }

    public SettingsResponse fetchSettings(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse getLocalSettings(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse getSettingsData(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse load(String parentKey) {
        return fetch(parentKey);
    }

    public SettingsResponse loadSettings(String parentKey) {
        return fetch(parentKey);
    }
}
