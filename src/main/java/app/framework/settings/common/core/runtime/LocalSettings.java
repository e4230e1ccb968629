/*
 * A thin subclass of SettingsDelegate with a factory; getInstance builds a fresh object on every
 * call rather than reusing one.
 */
package app.framework.settings.common.core.runtime;

import android.content.Context;

import shared.platform.settings.core.runtime.util.SettingsDelegate;

/** The local settings ({@link SettingsDelegate}) under the names these readers load them by. */
public class LocalSettings extends SettingsDelegate {
    protected LocalSettings(Context context) {
        super(context);
    }

    public static LocalSettings getInstance(Context context) {
        return new LocalSettings(context);
    }
}
