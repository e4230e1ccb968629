/*
 * Adds nothing to LoadingDialogBase; it only gives the comment list its own dialog type.
 */
package shared.app.base.ui.dialog;

import android.content.Context;

/** The loading dialog of the comment list. */
public class LoadingDialog extends LoadingDialogBase {
    public LoadingDialog(Context context) {
        super(context);
    }
}
