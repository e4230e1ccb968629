/*
 * Builds a plain confirmation dialog in code: a vertical layout with a bold title and a
 * right-aligned row of two text buttons, both hidden until set. The setters return the dialog, so
 * calls can be chained before show(), and either button dismisses it.
 */
package common.base.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog that asks to confirm: a title, a cancel and a confirm button; either closes it. */
public class ConfirmDialog extends Dialog {
    public final TextView titleView;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public ConfirmDialog(Context context) {
        super(context);
        // 16dp in pixels, used as the padding of the layout and of each button; at density 2.0
        // this is 32.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        content.addView(titleView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // Cancel is added first, so with END gravity the confirm button sits at the far right.
        cancelButton = button(context, padding);
        confirmButton = button(context, padding);
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        content.addView(buttons);
        // The cancel button only closes; setCancelButton changes its text and visibility but keeps
        // this listener.
        cancelButton.setOnClickListener(view -> dismiss());
        setContentView(content);
    }

    private static TextView button(Context context, int padding) {
        TextView button = new TextView(context);
        button.setPadding(padding, padding, padding, padding);
        // A button stays hidden until its setter is called, so a dialog that never calls
        // setCancelButton shows only confirm.
        button.setVisibility(View.GONE);
        return button;
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    /** The confirm button closes the dialog, then runs the listener. */
    public ConfirmDialog setConfirmButton(int textId, View.OnClickListener listener) {
        confirmButton.setText(textId);
        confirmButton.setVisibility(View.VISIBLE);
        // Each call replaces the previous listener; with a null listener the button only closes
        // the dialog.
        confirmButton.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        });
        return this;
    }

    public ConfirmDialog setCancelButton(int textId) {
        cancelButton.setText(textId);
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }
}
