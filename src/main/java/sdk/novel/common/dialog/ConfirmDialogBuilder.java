/*
 * Collects a dialog's texts, buttons and flags, and builds an AlertDialog from them in show. A
 * resource id of 0 means not set, so a title, message or button is added only when its id is
 * non-zero. nightMode picks the dark or light device-default alert theme. The public fields must
 * be set before show, which reads them once.
 */
package sdk.novel.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** A two-button question, light or in the night colours. */
public class ConfirmDialogBuilder {
    private final Context context;
    private int titleId;
    private int messageId;
    private int negativeId;
    private int positiveId;
    private View.OnClickListener negative;
    private View.OnClickListener positive;
    public boolean nightMode;
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;

    public ConfirmDialogBuilder(Context context) {
        this.context = context;
    }

    public ConfirmDialogBuilder setTitle(int titleId) {
        this.titleId = titleId;
        return this;
    }

    public ConfirmDialogBuilder setMessage(int messageId) {
        this.messageId = messageId;
        return this;
    }

    public ConfirmDialogBuilder setNegativeButton(int textId, View.OnClickListener listener) {
        this.negativeId = textId;
        this.negative = listener;
        return this;
    }

    public ConfirmDialogBuilder setPositiveButton(int textId, View.OnClickListener listener) {
        this.positiveId = textId;
        this.positive = listener;
        return this;
    }

    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, nightMode
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        if (messageId != 0) {
            builder.setMessage(messageId);
        }
        builder.setCancelable(cancelable);
        // The button callbacks need the dialog to look up the pressed button, but the dialog
        // exists only after create. They therefore read it through this one-element array, which
        // is filled below.
        final AlertDialog[] shown = new AlertDialog[1];
        if (negativeId != 0) {
            // which is the pressed button's constant, so getButton returns that button as the View
            // the listener expects.
            builder.setNegativeButton(negativeId, (dialog, which) -> {
                // A button with text but no listener still closes the dialog when tapped.
                if (negative != null) {
                    negative.onClick(shown[0].getButton(which));
                }
            });
        }
        if (positiveId != 0) {
            builder.setPositiveButton(positiveId, (dialog, which) -> {
                if (positive != null) {
                    positive.onClick(shown[0].getButton(which));
                }
            });
        }
        shown[0] = builder.create();
        // Set on the built dialog, because AlertDialog.Builder has no option for it.
        shown[0].setCanceledOnTouchOutside(cancelOnTouchOutside);
        shown[0].show();
        return shown[0];
    }
}
