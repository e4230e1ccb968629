/*
 * Lazily creates one manager, loads the install id or makes a random UUID for it, and Registry
 * hands it to callbacks at once.
 */
package lib.novel.base.applog.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.UUID;

/** The id of this install ("device_id", made once) and the parts that need it. */
public final class DeviceIdMgr {
    private static DeviceIdMgr instance;

    private final Registry registry = new Registry();
    private String deviceId;

    public static synchronized DeviceIdMgr inst() {
        if (instance == null) {
            instance = new DeviceIdMgr();
        }
        return instance;
    }

    public Registry getRegistry() {
        return registry;
    }

    public synchronized String getDeviceId() {
        // Cached after the first read, so the preferences are read at most once per process.
        if (deviceId == null) {
            SharedPreferences prefs = BaseApplication.getAppContext().getSharedPreferences("device", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                // apply writes in the background; the id is already cached, so later calls in this
                // process do not wait on the write.
                prefs.edit().putString("device_id", deviceId).apply();
            }
        }
        return deviceId;
    }

    /** Hears the install's id. */
    public interface Callback {
        void onDeviceIdReady(String deviceId);
    }

    /** Hands the id to each part registered. */
    public final class Registry {
        public void register(Callback... callbacks) {
            // The id is fetched once and given to every callback synchronously on the caller's
            // thread, in argument order.
            String id = getDeviceId();
            for (Callback callback : callbacks) {
                callback.onDeviceIdReady(id);
            }
        }
    }
}
