/*
 * Shows a short toast with the application context, running on the main thread whichever thread
 * calls it.
 */
package shared.app.base.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenrivel.baselib.base.BaseApplication;

/** Short messages on screen, shown on the main thread whichever thread asks. */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /**
     * Does the same as showToast.
     */
    public static void show(int resId) {
        showToast(resId);
    }

    public static void showToast(int resId) {
        Runnable show = () -> Toast.makeText(BaseApplication.getAppContext(), resId, Toast.LENGTH_SHORT).show();
        // On the main thread the toast is shown at once; from any other thread it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
