/*
 * deviceId returns an id kept in private shared preferences and creates a random UUID on the first
 * call. Later calls return the same id until the app's data is cleared.
 */
package platform.novel.base.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** What the app knows of the device: an id made once and kept. */
public final class AppContext {
    private final Context context;

    private AppContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppContext inst(Context context) {
        return new AppContext(context);
    }

    public synchronized String deviceId() {
        SharedPreferences prefs = context.getSharedPreferences("app_device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so an immediate second call already sees the id.
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
