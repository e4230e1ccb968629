/*
 * For its task type, requests the reward of every available, uncompleted task whose read time
 * today's reading has reached, once per task id. asked holds the ids already requested. A failed
 * request removes its id so the next tick tries again, and release empties the set.
 */
package timinglistener;

import com.fenrivel.novel.feature.ug.PolarisTaskMgr;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lib.novel.app.growth.task.model.RewardTask;
import lib.novel.base.log.Logger;
import services.ServiceLocator;

/** Asks for the coins of each reading task of a type once today's reading reaches its time. */
abstract class ReadTaskClaimListener implements TimingListener {
    private final String taskType;
    private final Set<Long> asked = new HashSet<>();

    ReadTaskClaimListener(String taskType) {
        this.taskType = taskType;
    }

    @Override
    public void onReadTime(String bookId, long deltaMillis, long todaySeconds) {
        List<RewardTask> tasks = PolarisTaskMgr.getTasksByType(taskType);
        if (tasks == null) {
            return;
        }
        for (RewardTask task : tasks) {
            // asked.add comes last, so an id is recorded only when the other tests pass. A
            // 600-second task is requested at todaySeconds 600, not at 599.
            if (task.isAvailable() && !task.isCompleted() && task.getReadSeconds() <= todaySeconds && asked.add(task.getTaskId())) {
                ServiceLocator.getService(ILuckyCatLiteService.class).getTaskApi().request(task.getTaskId(), new ILuckyCatLiteService.TaskRewardCallback() {
                    @Override
                    public void onSuccess(int rewardAmount, long coinBalance) {
                        // On success the id stays in asked, so the task is never requested again.
                        Logger.info("ReadTaskClaim", "task %d gave %d coins", task.getTaskId(), rewardAmount);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        asked.remove(task.getTaskId());
                    }
                });
            }
        }
    }

    @Override
    public void release() {
        asked.clear();
    }
}
