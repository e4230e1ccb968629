/*
 * Density conversions, a null-or-empty check, and a forwarder that hands a named task to a
 * TaskDispatcher.
 */
package app.common.util.ui;

import android.content.Context;

import java.util.Collection;

import app.novel.base.task.TaskDispatcher;

/** Unit and collection helpers of the mall tabs. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before the int cast to round to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5, cast to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        // The same rounding the other way: 28 px at density 2.75 is about 10.18 + 0.5, cast to 10
        // dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static void runTask(TaskDispatcher dispatcher, String name, Runnable task) {
        dispatcher.execute(name, task);
    }
}
