/*
 * Builds a themed Dialog; showDialog calls show, so a subclass that overrides show also changes
 * what showDialog does.
 */
package shared.novel.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/** The base of the app's dialogs: a dialog in the given theme. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Shows the dialog (subclasses set up their window first). */
    public void showDialog() {
        show();
    }
}
