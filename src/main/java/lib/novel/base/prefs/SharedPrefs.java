/*
 * Goes through the application context, so any Context works and no page is kept; MODE_PRIVATE
 * limits the file to this app.
 */
package lib.novel.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Named stores of the app, shared by all users of the device. */
public final class SharedPrefs {
    private SharedPrefs() {
    }

    public static SharedPreferences getPublic(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
