/*
 * A lazily made, process-wide holder of the application context.
 */
package shared.app.base.applog;

import android.content.Context;

/** The analytics session of the app; inst makes sure it exists before device ids are read. */
public final class AppLogHelper {
    private static volatile AppLogHelper instance;
    public final Context context;

    private AppLogHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Uses double-checked locking on a volatile field, so only the first caller's context is used
     * and later contexts are ignored. A null context throws on first creation.
     */
    public static AppLogHelper inst(Context context) {
        if (instance == null) {
            synchronized (AppLogHelper.class) {
                if (instance == null) {
                    instance = new AppLogHelper(context);
                }
            }
        }
        return instance;
    }
}
