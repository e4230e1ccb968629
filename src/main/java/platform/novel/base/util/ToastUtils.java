/*
 * Shows a short toast from a string resource through the application context, so no activity is
 * needed. The call needs a thread with a Looper, normally the main thread.
 */
package platform.novel.base.util;

import android.widget.Toast;

import com.fenrivel.baselib.base.BaseApplication;

/** Short messages to the user. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(int textRes) {
        Toast.makeText(BaseApplication.getAppContext(), textRes, Toast.LENGTH_SHORT).show();
    }
}
