/*
 * One shared Handler bound to the main looper, used to post work to the main thread.
 */
package common.novel.base.util;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class ThreadUtils {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }
}
