/*
 * Gives the parent exposure recorder a second package name. getInstance builds a new instance on
 * every call rather than reusing one.
 */
package du;

import android.content.Context;

/** Records which settings were read, under the name some readers reach it by; see {@link settingsexposure.ExposedManager}. */
public class ExposedManager extends settingsexposure.ExposedManager {
    protected ExposedManager() {
    }

    public static ExposedManager getInstance(Context context) {
        return new ExposedManager();
    }
}
