/*
 * Collects a message and a positive button from string resource ids, then show builds and displays
 * an AppCompat AlertDialog on the activity. A resource id of 0 counts as unset, so that part is
 * left out. show returns null without showing anything when the activity is null or finishing.
 */
package lib.novel.base.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** Builds the app's plain message dialog with one confirming button. */
public final class CommonDialogBuilder {
    private final Activity activity;
    private int messageRes;
    private int positiveRes;
    private View.OnClickListener positiveListener;

    public CommonDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public CommonDialogBuilder setMessage(int messageRes) {
        this.messageRes = messageRes;
        return this;
    }

    public CommonDialogBuilder setPositiveButton(int textRes, View.OnClickListener listener) {
        this.positiveRes = textRes;
        this.positiveListener = listener;
        return this;
    }

    public AlertDialog show() {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (messageRes != 0) {
            builder.setMessage(messageRes);
        }
        if (positiveRes != 0) {
            // The button is added with no listener; the real one is attached after show, once
            // getButton can return the button.
            builder.setPositiveButton(positiveRes, null);
        }
        final AlertDialog dialog = builder.show();
        if (positiveRes != 0) {
            // Replacing the button's listener bypasses AlertDialog's own dismiss on click, so this
            // handler dismisses first and then calls the caller's listener.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (positiveListener != null) {
                        positiveListener.onClick(view);
                    }
                }
            });
        }
        return dialog;
    }
}
