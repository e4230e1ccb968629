/*
 * The single instance from getDefault holds a main-looper Handler, so runnables posted to
 * dispatcher run on the main thread.
 */
package lib.novel.base.task;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread, at once or later. */
public final class TaskManager {
    private static final TaskManager DEFAULT = new TaskManager();

    public final Handler dispatcher = new Handler(Looper.getMainLooper());

    public static TaskManager getDefault() {
        return DEFAULT;
    }
}
