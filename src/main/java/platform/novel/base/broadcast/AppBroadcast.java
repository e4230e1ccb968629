/*
 * Every send is posted to the main looper, even when called from the main thread, so the intent
 * goes out after the current message finishes.
 */
package platform.novel.base.broadcast;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.BaseApplication;

/** Sends a local broadcast from any thread; the receivers hear it on the main thread. */
public final class AppBroadcast {
    private AppBroadcast() {
    }

    public static void sendBroadcast(Intent intent) {
        // The intent is read when the posted task runs, so receivers see any changes made to it
        // before then.
        new Handler(Looper.getMainLooper()).post(() ->
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent));
    }
}
