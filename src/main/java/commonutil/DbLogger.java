/*
 * Writes the database's life-cycle messages to the system log at info level, under the tag
 * AppDatabase.
 */
package commonutil;

import android.util.Log;

/** Log of the local database's life: opening, creating and migrating. */
public final class DbLogger {
    private DbLogger() {
    }

    public static void log(String message) {
        Log.i("AppDatabase", message);
    }
}
