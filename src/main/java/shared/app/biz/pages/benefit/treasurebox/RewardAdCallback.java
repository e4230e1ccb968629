/*
 * Listens to one reward ad for the treasure box and moves the adapter's reward state through
 * OPENED, REWARDED and CLOSED. It works on the adapter's shared session, loading and state
 * tracker. The rewarded flag carries the earn event over to the close event. A failure to show is
 * handled just like a failure to load.
 */
package shared.app.biz.pages.benefit.treasurebox;

import com.fenrivel.novel.advert.adadkapi.HubRewardAd;
import com.fenrivel.novel.advert.adadkapi.HubRewardAdListener;
import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter;
import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter.RewardState;

import shared.app.biz.ad.reward.model.RewardContentBean;

/**
 * Follows the treasure box's reward ad: a loaded ad is shown at once; a reward earned asks the
 * server to open the box; an ad closed without the reward tells the user the task is not done.
 */
public final class RewardAdCallback implements HubRewardAdListener {
    private final HubAdTreasureBoxAdapter adapter;
    private final RewardContentBean contentBean;
    private final HubAdTreasureBoxAdapter.ActionObserver observer;
    /**
     * Set only by onUserEarnedReward and read in onAdClosed, so the toast depends on the earn
     * callback coming before close.
     */
    private boolean rewarded;

    public RewardAdCallback(HubAdTreasureBoxAdapter adapter, RewardContentBean contentBean, HubAdTreasureBoxAdapter.ActionObserver observer) {
        this.adapter = adapter;
        this.contentBean = contentBean;
        this.observer = observer;
    }

    @Override
    public void onAdLoaded(HubRewardAd ad) {
        // Keeps a way to show this same ad later through the adapter's session before showing it
        // now.
        adapter.hubAdSession = ad::show;
        // The loading is hidden before show, so it does not stay over the ad.
        HubAdTreasureBoxAdapter.hideLoading(adapter);
        ad.show(adapter.activity);
    }

    @Override
    public void onAdLoadFailed(int code, String message) {
        HubAdTreasureBoxAdapter.hideLoading(adapter);
        HubAdTreasureBoxAdapter.showNetworkErrorToast(adapter);
    }

    @Override
    public void onAdShowed() {
        adapter.rewardStateTracker.updateState(RewardState.OPENED, contentBean);
    }

    @Override
    public void onUserEarnedReward(int amount, String name) {
        this.rewarded = true;
        adapter.rewardStateTracker.updateState(RewardState.REWARDED, contentBean);
        // Starts the reward request with the adapter's full retry budget, and BenefitCallback
        // lowers it on each network failure.
        HubAdTreasureBoxAdapter.ActionObserver.noticeRewardBenefits(observer, contentBean, adapter.maxRetryCount);
    }

    @Override
    public void onAdClosed() {
        if (!rewarded) {
            HubAdTreasureBoxAdapter.showTaskIncompleteToast(adapter);
        }
        // CLOSED is recorded whether or not the reward was earned.
        adapter.rewardStateTracker.updateState(RewardState.CLOSED, contentBean);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowFailed(int code, String message) {
        onAdLoadFailed(code, message);
    }
}
