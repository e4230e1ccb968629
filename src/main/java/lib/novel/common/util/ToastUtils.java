/*
 * Shows a short toast of a string resource through the application context, so no activity is
 * needed.
 */
package lib.novel.common.util;

import android.widget.Toast;

import com.fenrivel.baselib.base.BaseApplication;

/** Short messages to the user. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(int textRes) {
        Toast.makeText(BaseApplication.getContext(), textRes, Toast.LENGTH_SHORT).show();
    }
}
