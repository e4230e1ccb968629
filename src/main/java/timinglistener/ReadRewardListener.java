/*
 * On each tick, finds reading tasks that are completed but not yet seen and posts a toast with
 * each one's coins. told holds the task ids already seen, and started marks that one pass has run.
 */
package timinglistener;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.ug.PolarisTaskMgr;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import e.books.reading.apps.R;
import lib.novel.app.growth.task.model.RewardTask;
import polaris.TaskType;

/** Tells the user the coins of each reading task once it is completed. */
public final class ReadRewardListener implements TimingListener {
    private final Set<Long> told = new HashSet<>();
    /**
     * False until the first pass ends, so tasks already completed at the first call after creation
     * or release are recorded without a toast.
     */
    private boolean started;

    @Override
    public void onReadTime(String bookId, long deltaMillis, long todaySeconds) {
        List<RewardTask> tasks = PolarisTaskMgr.getTasksByType(TaskType.TYPE_READ);
        if (tasks == null) {
            return;
        }
        for (RewardTask task : tasks) {
            // told.add runs before the started test, so ids are recorded even on the first pass.
            // For example, task 7 done at the start gives no toast, while task 8 done later gives
            // one.
            if (task.isCompleted() && told.add(task.getTaskId()) && started) {
                int coins = task.getRewardAmount();
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(BaseApplication.getAppContext(),
                        BaseApplication.getAppContext().getString(R.string.read_reward_toast, coins), Toast.LENGTH_SHORT).show());
            }
        }
        started = true;
    }

    @Override
    public void release() {
        told.clear();
        started = false;
    }
}
