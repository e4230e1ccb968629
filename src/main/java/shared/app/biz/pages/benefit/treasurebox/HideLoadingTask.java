/*
 * Dismisses the adapter's reward ad controller if one was ever created. With none it does nothing,
 * so it may run before any loading was shown.
 */
package shared.app.biz.pages.benefit.treasurebox;

import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter;

/** Takes the treasure box reward ad's loading away. */
public final class HideLoadingTask implements Runnable {
    private final HubAdTreasureBoxAdapter adapter;

    public HideLoadingTask(HubAdTreasureBoxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.rewardAdController != null) {
            adapter.rewardAdController.dismiss();
        }
    }
}
