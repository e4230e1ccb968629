/*
 * Finishes the activity it was built with when the dialog it listens to is dismissed.
 */
package shared.novel.biz.pages.mine;

import android.app.Activity;
import android.content.DialogInterface;

/** The half-screen sign-in went away: the transparent page under it closes too. */
public final class HalfLoginDismissListener implements DialogInterface.OnDismissListener {
    private final Activity activity;

    public HalfLoginDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skipped when the activity is already finishing, so finish is not called twice.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
