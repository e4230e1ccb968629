/*
 * Subscribes to the short-play task list and turns the first task not yet completed, in list
 * order, into a TaskConfig for onSuccess. An empty list, a list of only completed tasks and a
 * failed fetch all end in onError.
 */
package app.core.biz.feature.ug.task;

import com.fenrivel.novel.feature.ug.PolarisTaskMgr;

import app.core.biz.feature.ug.series.polaris.TaskConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lib.novel.app.growth.task.model.RewardTask;
import polaris.TaskType;

/** Asks for the current series task: the first short-play task not yet completed. */
public final class TaskInfoFetcher {
    private TaskInfoFetcher() {
    }

    /**
     * onSuccess gets the task's config with the watch time of the request; onError runs when the
     * tasks cannot be loaded or every short-play task is completed.
     */
    @SuppressWarnings({"CheckResult", "unchecked"})
    public static void fetch(long watchingTimeMillis, Function1 onSuccess, Function0<Unit> onError) {
        PolarisTaskMgr.INSTANCE.fetchTasks(TaskType.TYPE_SHORT_PLAY, false).subscribe(tasks -> {
            for (RewardTask task : tasks) {
                if (!task.isCompleted()) {
                    // watchingTimeMillis is the value given at the call, not the time when the
                    // tasks arrive.
                    onSuccess.invoke(new TaskConfig(task.getKey(), task.getReadSeconds() * 1000L,
                            task.getRewardAmount(), watchingTimeMillis));
                    return;
                }
            }
            onError.invoke();
        }, error -> onError.invoke());
    }
}
