/*
 * Holds the context given at construction and exposes no methods.
 */
package core.app.novel.monitor.applog;

import android.content.Context;

/** How the analytics SDK encrypts the app's logs. */
public final class AppLogEncryptConfig {
    private final Context context;

    public AppLogEncryptConfig(Context context) {
        this.context = context;
    }
}
