/*
 * True only when the calling thread's looper is the main looper; a thread without a looper gets
 * false.
 */
package common.support.util.thread;

import android.os.Looper;

public final class ThreadHelper {
    private ThreadHelper() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
