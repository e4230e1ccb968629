/*
 * Wraps LocalBroadcastManager on the application context, so broadcasts stay inside this process
 * and never reach other apps.
 */
package lib.novel.base.broadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.BaseApplication;

/** In-app broadcasts between pages. */
public final class BroadcastUtils {
    private BroadcastUtils() {
    }

    public static void register(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        // One filter holds all the actions, so a single registration hears any of them and one
        // unregister removes it for all.
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).registerReceiver(receiver, filter);
    }

    public static void unregister(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).unregisterReceiver(receiver);
    }

    /**
     * Delivery is asynchronous: sendBroadcast queues the intent and returns before receivers run.
     */
    public static void send(Intent intent) {
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
    }

    public static void sendLocalBroadcast(Intent intent) {
        send(intent);
    }
}
