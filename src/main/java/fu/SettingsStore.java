/*
 * Adds only a public factory: getInstance builds a new store on every call, reaching the parent's
 * constructor through the protected one here.
 */
package fu;

import android.content.Context;

/** The settings readers' own records under the name some readers reach them by; see {@link settingscore.SettingsStore}. */
public class SettingsStore extends settingscore.SettingsStore {
    protected SettingsStore(Context context) {
        super(context);
    }

    public static SettingsStore getInstance(Context context) {
        return new SettingsStore(context);
    }
}
