/*
 * Shows toasts on the application context, so no activity is needed to show one. Every alias, such
 * as show, showText or showRes, forwards to one of the showToast overloads, which take the text
 * either as a resource id or as a string.
 */
package lib.novel.base.util;

import android.widget.Toast;

import com.fenrivel.baselib.base.BaseApplication;

/** Short toasts. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(int textId) {
        // Uses LENGTH_SHORT; only the string overload that takes a duration lets the caller
        // choose.
        Toast.makeText(BaseApplication.getAppContext(), textId, Toast.LENGTH_SHORT).show();
    }

    public static void show(int textId) {
        showToast(textId);
    }

    public static void showToast(String text) {
        Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void showToast(String text, int duration) {
        Toast.makeText(BaseApplication.getAppContext(), text, duration).show();
    }

    public static void show(String text) {
        showToast(text);
    }

    public static void showText(String text) {
        showToast(text);
    }

    public static void showRes(int textId) {
        showToast(textId);
    }

    public static void showToastRes(int textId) {
        showToast(textId);
    }

    public static void showToastById(int textId) {
        showToast(textId);
    }
}
