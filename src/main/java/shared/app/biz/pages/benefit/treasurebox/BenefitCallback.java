/*
 * Handles the reward request's result for one treasure box attempt. It holds the attempt's
 * adapter, reward data, observer and remaining retry count. A success and a refusal both end by
 * sending the done message to the web view. A negative error code instead starts a new request
 * through the observer.
 */
package shared.app.biz.pages.benefit.treasurebox;

import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;
import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter;
import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter.RewardState;

import shared.app.biz.ad.reward.model.RewardContentBean;

/**
 * The server's answer to opening the treasure box: coins given complete the reward and the page
 * hears the box is open; a network failure asks again with one try fewer; a box that is not open
 * yet (or refused) tells the user the task is not done.
 */
public final class BenefitCallback implements ILuckyCatLiteService.TaskRewardCallback {
    private static final String DONE = "hubTreasureBoxRewardAdTaskDone";

    private final HubAdTreasureBoxAdapter adapter;
    private final RewardContentBean data;
    private final HubAdTreasureBoxAdapter.ActionObserver observer;
    /**
     * Tries left for this attempt; each network failure passes one less.
     */
    private final int retryCount;

    public BenefitCallback(HubAdTreasureBoxAdapter adapter, RewardContentBean data,
            HubAdTreasureBoxAdapter.ActionObserver observer, int retryCount) {
        this.adapter = adapter;
        this.data = data;
        this.observer = observer;
        this.retryCount = retryCount;
    }

    @Override
    public void onSuccess(int rewardAmount, long coinBalance) {
        // The amount goes into the bean before the state change, so the SENT_REWARD update carries
        // it.
        data.coinCount = rewardAmount;
        adapter.rewardStateTracker.updateState(RewardState.SENT_REWARD, data);
        HubAdTreasureBoxAdapter.sendResultToWebView(adapter, DONE);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        // A negative code counts as a network failure and is retried, while zero or positive codes
        // end the attempt. Example: retryCount 3 and code -1 ask again with 2.
        if (errorCode < 0) {
            HubAdTreasureBoxAdapter.ActionObserver.noticeRewardBenefits(observer, data, retryCount - 1);
            return;
        }
        HubAdTreasureBoxAdapter.showTaskIncompleteToast(adapter);
        HubAdTreasureBoxAdapter.sendResultToWebView(adapter, DONE);
    }
}
