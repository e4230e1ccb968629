/*
 * Wraps the private "app_prefs" SharedPreferences of the application context behind a lazily made
 * instance. get rebuilds the instance whenever BaseApplication hands back a different context than
 * the one it was made with.
 */
package lib.novel.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/** The app's own preferences ("app_prefs"). */
public final class AppPrefs {
    private static AppPrefs instance;

    public final SharedPreferences prefs;

    private AppPrefs(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Set by get right after construction, and compared by identity to spot a changed application
     * context.
     */
    private Context context;

    /** One per application (a new application, as in each test, gets new preferences). */
    public static synchronized AppPrefs get() {
        Context app = BaseApplication.getAppContext();
        if (instance == null || instance.context != app) {
            instance = new AppPrefs(app);
            instance.context = app;
        }
        return instance;
    }
}
