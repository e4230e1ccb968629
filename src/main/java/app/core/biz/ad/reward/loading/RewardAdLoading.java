/*
 * Keeps at most one blocking progress dialog per helper: show makes it, isShowing reports it, and
 * dismiss closes and forgets it, so a later show builds a new one.
 */
package app.core.biz.ad.reward.loading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** The loading shown over a page while its reward ad loads; it cannot be cancelled by the user. */
public class RewardAdLoading {
    private final Activity activity;
    private Dialog dialog;

    public RewardAdLoading(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Nothing shows over a finishing activity, and a second show while one is up is ignored.
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // Leaves only the spinner visible, with no dialog frame behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
