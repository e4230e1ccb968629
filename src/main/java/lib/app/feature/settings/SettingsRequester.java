package lib.app.feature.settings;

import android.app.Application;

/** Asks the settings server for the app's settings; the settings config holds it. */
public class SettingsRequester {
    public final Application application;

    public SettingsRequester(Application application) {
        this.application = application;
    }
}
