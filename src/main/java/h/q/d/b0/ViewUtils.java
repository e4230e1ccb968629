/*
 * Posts a Kotlin task under a name to the given scheduler, adapting it by method reference to the
 * scheduler's own task type.
 */
package h.q.d.b0;

import h.g0.a.v.TaskScheduler;
import kotlin.jvm.functions.Function0;

/** Task helpers of the short series rows. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void runTask(TaskScheduler scheduler, String name, Function0<?> task) {
        scheduler.post(name, task::invoke);
    }
}
