/*
 * Creates the reward ad controller on the adapter's activity when there is none, calls b(true) on
 * the adapter's loading state, then shows the controller. Later runs reuse the same controller.
 */
package shared.app.biz.pages.benefit.treasurebox;

import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter;

import shared.app.biz.ad.slot.control.RewardAdController;

/** Shows the treasure box reward ad's loading over its page. */
public final class ShowLoadingTask implements Runnable {
    private final HubAdTreasureBoxAdapter adapter;

    public ShowLoadingTask(HubAdTreasureBoxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.rewardAdController == null) {
            adapter.rewardAdController = new RewardAdController(adapter.activity);
        }
        adapter.loadingState.b(true);
        adapter.rewardAdController.show();
    }
}
