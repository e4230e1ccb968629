/*
 * Posts a Kotlin block to a task center under a name; the block's return value is dropped.
 */
package shared.toolkit.android.app.common.ext;

import kotlin.jvm.functions.Function0;

import shared.core.base.task.TaskCenter;

/** Small helpers of the app's context and task centers. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** Runs the block on the task center as a named task. */
    public static void postTask(TaskCenter center, String name, Function0<?> block) {
        center.post(name, block::invoke);
    }
}
