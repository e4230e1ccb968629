/*
 * Shows the reward ad's loading on the adapter's activity. It creates a RewardAdLoading the first
 * time and reuses it afterwards; HideLoadingTask dismisses that same controller.
 */
package app.core.biz.pages.polaris.goldcointask;

import app.core.biz.ad.reward.loading.RewardAdLoading;
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter;

/** Shows the gold coin reward ad's loading over its page. */
public final class ShowLoadingTask implements Runnable {
    private final HubRewardAdGoldCoinAdapter adapter;

    public ShowLoadingTask(HubRewardAdGoldCoinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.loadingController == null) {
            adapter.loadingController = new RewardAdLoading(adapter.activity);
        }
        // Marks loading as on for the adapter's other code; this task only ever sets it to true.
        adapter.loadingState.set(true);
        adapter.loadingController.show();
    }
}
