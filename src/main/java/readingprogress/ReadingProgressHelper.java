/*
 * Works out how far today's reading has come toward the next read task and passes the result to
 * one of two callbacks.
 */
package readingprogress;

import com.fenrivel.novel.feature.ug.PolarisTaskMgr;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import lib.novel.app.growth.task.model.RewardTask;
import polaris.TaskType;

/**
 * The progress toward the next reading goal: the shortest read task of today not reached yet that
 * the user can still complete (available, not completed). With every goal reached (or none loaded)
 * reading is finished for today.
 */
public final class ReadingProgressHelper {
    private ReadingProgressHelper() {
    }

    /** onProgress gets (progress 0 to 1, text such as "3/10 min", the goal in seconds). */
    public static void computeProgress(long todaySeconds, Function0<Unit> onFinished, Function3<Float, String, Long, Unit> onProgress) {
        List<RewardTask> tasks = PolarisTaskMgr.getTasksByType(TaskType.TYPE_READ);
        // -1 means no goal has been found yet. The first matching task sets it, and later tasks
        // can only lower it.
        long goal = -1;
        if (tasks != null) {
            for (RewardTask task : tasks) {
                // Example: with 300 seconds read and available, uncompleted tasks of 600 and 1800
                // seconds, both qualify and goal ends at 600.
                if (task.isAvailable() && !task.isCompleted() && task.getReadSeconds() > todaySeconds && (goal < 0 || task.getReadSeconds() < goal)) {
                    goal = task.getReadSeconds();
                }
            }
        }
        // A chosen goal is always above todaySeconds, so when todaySeconds is 0 or more this
        // branch means no task qualified.
        if (goal <= 0) {
            onFinished.invoke();
            return;
        }
        // Minutes are truncated: 300 of 600 seconds gives "5/10 min" and progress 0.5.
        String text = String.format(Locale.US, "%d/%d min", todaySeconds / 60, goal / 60);
        onProgress.invoke((float) todaySeconds / goal, text, goal);
    }
}
