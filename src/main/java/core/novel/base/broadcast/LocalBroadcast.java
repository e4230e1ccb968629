/*
 * Sends an intent through LocalBroadcastManager bound to the application context, so it reaches
 * only receivers registered in this process and can be called without an activity at hand.
 */
package core.novel.base.broadcast;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.BaseApplication;

/** Sends the app's local broadcasts, the ones AbsBroadcastReceiver listens to. */
public final class LocalBroadcast {
    public static final LocalBroadcast INSTANCE = new LocalBroadcast();

    private LocalBroadcast() {
    }

    public void send(Intent intent) {
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
    }
}
