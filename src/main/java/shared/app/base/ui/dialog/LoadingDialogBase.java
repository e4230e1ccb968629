/*
 * Shows a spinner-only dialog that cannot be cancelled, with show and dismiss calls that do
 * nothing when repeated.
 */
package shared.app.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A small dialog with a spinner, shown while the page waits for the server. */
public class LoadingDialogBase extends Dialog {
    public LoadingDialogBase(Context context) {
        super(context);
        // The back key and outside touches cannot close it, so the page must call dismissLoading.
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }

    public void showLoading() {
        // The isShowing checks let callers show or dismiss repeatedly without showing it twice or
        // dismissing a hidden dialog.
        if (!isShowing()) {
            show();
        }
    }

    public void dismissLoading() {
        if (isShowing()) {
            dismiss();
        }
    }
}
