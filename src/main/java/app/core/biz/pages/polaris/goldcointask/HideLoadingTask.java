/*
 * Dismisses the adapter's loading controller if ShowLoadingTask has created one, and does nothing
 * before that. The controller stays on the adapter, so a later ShowLoadingTask shows the same one
 * again.
 */
package app.core.biz.pages.polaris.goldcointask;

import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter;

/** Takes the gold coin reward ad's loading away. */
public final class HideLoadingTask implements Runnable {
    private final HubRewardAdGoldCoinAdapter adapter;

    public HideLoadingTask(HubRewardAdGoldCoinAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.loadingController != null) {
            adapter.loadingController.dismiss();
        }
    }
}
