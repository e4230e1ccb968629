/*
 * Handles the reward server's answer for a gold coin task on behalf of a
 * HubRewardAdGoldCoinAdapter. On success, the task's coin count takes the granted amount, the
 * adapter's state moves to SENT_REWARD, and the web view receives the done message. A negative
 * error code goes back to ActionObserver.noticeRewardBenefits with one try fewer. Any other code
 * ends the task. Both the success and the final failure are reported, with the same parameters
 * under different event names.
 */
package app.core.biz.pages.polaris.goldcointask;

import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter;
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter.RewardState;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import app.core.biz.ad.task.model.RewardTaskBean;

/**
 * The server's answer to a gold coin task's reward: coins given complete the reward; a network
 * failure asks again with one try fewer; a refusal tells the user the task is not done.
 */
public final class NoticeRewardCallback implements ILuckyCatLiteService.TaskRewardCallback {
    private static final String DONE = "hubGoldCoinRewardAdTaskDone";

    private final HubRewardAdGoldCoinAdapter adapter;
    private final RewardTaskBean data;
    private final HubRewardAdGoldCoinAdapter.ActionObserver observer;
    /**
     * The tries left. RewardAdCallback starts the round with the adapter's maxRetryCount, and each
     * negative error passes on one fewer.
     */
    private final int retryCount;

    public NoticeRewardCallback(HubRewardAdGoldCoinAdapter adapter, RewardTaskBean data,
            HubRewardAdGoldCoinAdapter.ActionObserver observer, int retryCount) {
        this.adapter = adapter;
        this.data = data;
        this.observer = observer;
        this.retryCount = retryCount;
    }

    @Override
    public void onSuccess(int rewardAmount, long coinBalance) {
        // The granted amount is written before the report and the state update, so both see it.
        data.coinCount = rewardAmount;
        report(null);
        adapter.rewardStateHolder.updateState(RewardState.SENT_REWARD, data);
        HubRewardAdGoldCoinAdapter.sendResultToWebView(adapter, DONE);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        // Any negative code retries: with retryCount 3, the next call gets 2. A code of 0 or above
        // is a refusal and is not retried.
        if (errorCode < 0) {
            HubRewardAdGoldCoinAdapter.ActionObserver.noticeRewardBenefits(observer, data, retryCount - 1);
            return;
        }
        // The code is boxed to Long so that report can tell a failure (non-null) from a success
        // (null).
        report((long) errorCode);
        HubRewardAdGoldCoinAdapter.showTaskIncompleteToast(adapter);
        HubRewardAdGoldCoinAdapter.sendResultToWebView(adapter, DONE);
    }

    private void report(Long errorCode) {
        // A missing task type counts as 0.
        int taskType = data.getTaskType() != null ? data.getTaskType() : 0;
        EventParams params = new EventParams();
        params.put("ad_type", "reward_ads");
        // The observer builds the event position from the task type and the error code, which is
        // null on success.
        params.put("position", HubRewardAdGoldCoinAdapter.ActionObserver.getEventId(observer, taskType, errorCode));
        if (data.getTaskId() != null) {
            params.put("task_id", data.getTaskId());
        }
        // Both outcomes send the same parameters; only the event name differs.
        EventReporter.report(errorCode == null ? "ad_get_benefit" : "ad_get_benefit_fail", params);
    }
}
