/*
 * Wraps AlertDialog.Builder but keeps the button listeners and the outside-touch choice itself and
 * applies them in create. Buttons get their listeners only once the dialog is shown.
 */
package shared.novel.core.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/** Builds the app's two-button question dialog; a button's listener decides whether it closes. */
public final class CommonDialogBuilder {
    private final AlertDialog.Builder builder;
    /**
     * Defaults to true. AlertDialog.Builder has no such setting, so create applies it to the
     * dialog.
     */
    private boolean canceledOnTouchOutside = true;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;

    public CommonDialogBuilder(Activity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    public CommonDialogBuilder setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public CommonDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public CommonDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    public CommonDialogBuilder setNegativeButton(CharSequence text, View.OnClickListener listener) {
        // The button is added here with a null listener. When a listener is given, it replaces the
        // platform's click handling on show, so a tap no longer closes the dialog unless the
        // listener itself dismisses it.
        builder.setNegativeButton(text, null);
        negativeListener = listener;
        return this;
    }

    public CommonDialogBuilder setPositiveButton(CharSequence text, View.OnClickListener listener) {
        builder.setPositiveButton(text, null);
        positiveListener = listener;
        return this;
    }

    public Dialog create() {
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // getButton returns the buttons only once the dialog is shown. The listener fields are
        // read at each show, so builder changes made after create still take effect.
        dialog.setOnShowListener(shown -> {
            if (negativeListener != null) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
            }
            if (positiveListener != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveListener);
            }
        });
        return dialog;
    }
}
