/*
 * The ad loading view that offer wall tasks show and hide. On failure it can go away and show a
 * short message.
 */
package lib.app.novel.advert.ui.loading;

import android.app.Activity;
import android.widget.Toast;

import app.core.biz.ad.reward.loading.RewardAdLoading;
import e.books.reading.apps.R;

/** The loading shown over a page while an ad opens; a failure takes it away with a message. */
public class LoadingController extends RewardAdLoading {
    private final Activity activity;

    public LoadingController(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void showFail() {
        // The loading is dismissed before the toast appears. The toast uses the activity the
        // loading was made with.
        dismiss();
        Toast.makeText(activity, R.string.offer_wall_load_failed, Toast.LENGTH_SHORT).show();
    }
}
