/*
 * Follows one reward ad for a gold coin task and reports its events to the adapter. Loading ends
 * when the ad loads or fails. The reward state moves to OPENED when the ad shows, REWARDED when it
 * pays, and CLOSED when it closes. A reward asks for the coins through
 * ActionObserver.noticeRewardBenefits. Every failure, or a close without a reward, sends the done
 * message to the web view.
 */
package app.core.biz.pages.polaris.goldcointask;

import com.fenrivel.novel.advert.adadkapi.HubRewardAd;
import com.fenrivel.novel.advert.adadkapi.HubRewardAdListener;
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter;
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter.RewardState;

import app.core.biz.ad.task.model.RewardTaskBean;

/**
 * Follows a gold coin task's reward ad: a loaded ad is shown at once; a reward earned asks the
 * server for the task's coins; an ad closed without the reward tells the user the task is not done.
 */
public final class RewardAdCallback implements HubRewardAdListener {
    private static final String DONE = "hubGoldCoinRewardAdTaskDone";

    private final HubRewardAdGoldCoinAdapter adapter;
    private final HubRewardAdGoldCoinAdapter.ActionObserver observer;
    private final RewardTaskBean data;
    /**
     * Set by onUserEarnedReward. onAdClosed reads it to decide whether the close ends the task as
     * not done.
     */
    private boolean rewarded;

    public RewardAdCallback(HubRewardAdGoldCoinAdapter adapter, HubRewardAdGoldCoinAdapter.ActionObserver observer, RewardTaskBean data) {
        this.adapter = adapter;
        this.observer = observer;
        this.data = data;
    }

    @Override
    public void onAdLoaded(HubRewardAd ad) {
        // Stores ad::show on the adapter, so this loaded ad can be shown again through adLoader.
        // It is also shown right away on the adapter's activity.
        adapter.adLoader = ad::show;
        HubRewardAdGoldCoinAdapter.hideLoading(adapter);
        ad.show(adapter.activity);
    }

    @Override
    public void onAdLoadFailed(int code, String message) {
        HubRewardAdGoldCoinAdapter.hideLoading(adapter);
        // A load failure ends the task: a network error toast, then the done message, with no
        // change to the reward state.
        HubRewardAdGoldCoinAdapter.showNetworkErrorToast(adapter);
        HubRewardAdGoldCoinAdapter.sendResultToWebView(adapter, DONE);
    }

    @Override
    public void onAdShowed() {
        adapter.rewardStateHolder.updateState(RewardState.OPENED, data);
    }

    @Override
    public void onUserEarnedReward(int amount, String name) {
        this.rewarded = true;
        adapter.rewardStateHolder.updateState(RewardState.REWARDED, data);
        // A reward starts the server call with the full retry budget, maxRetryCount.
        HubRewardAdGoldCoinAdapter.ActionObserver.noticeRewardBenefits(observer, data, adapter.maxRetryCount);
    }

    @Override
    public void onAdClosed() {
        // After a reward there is no toast here, because the server's answer sends the done
        // message. Without a reward, the toast and the done message go out now.
        if (!rewarded) {
            HubRewardAdGoldCoinAdapter.showTaskIncompleteToast(adapter);
            HubRewardAdGoldCoinAdapter.sendResultToWebView(adapter, DONE);
        }
        // CLOSED is set in both cases; after a reward it follows REWARDED.
        adapter.rewardStateHolder.updateState(RewardState.CLOSED, data);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowFailed(int code, String message) {
        // A show failure takes the load-failure path: hide the loading, show the network toast,
        // send the done message.
        onAdLoadFailed(code, message);
    }
}
