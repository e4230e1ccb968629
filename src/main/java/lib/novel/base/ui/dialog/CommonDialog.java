/*
 * Builds a two-button confirm dialog in code: a vertical layout with a title text above a
 * horizontal row of cancel and confirm buttons. Callers set the title and button texts from string
 * resources after construction. The confirm action is stored and runs only after the dialog has
 * dismissed itself. Both buttons are public, so callers can restyle them.
 */
package lib.novel.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A confirm dialog: a title, a cancel button and a confirm button; either button closes it. */
public class CommonDialog extends Dialog {
    private final TextView titleView;
    public final Button cancelButton;
    public final Button confirmButton;
    /**
     * Null until setConfirmText is called; until then, confirming only closes the dialog.
     */
    private View.OnClickListener confirmListener;

    public CommonDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 20 dp turned into pixels; at density 3 the padding is 60 px on each side.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 20);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        root.addView(titleView);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        confirmButton = new Button(context);
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(buttons);
        setContentView(root);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the caller's listener runs with the dialog already
                // closing.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setCancelText(int textId) {
        cancelButton.setText(textId);
    }

    public void setConfirmText(int textId, View.OnClickListener listener) {
        confirmButton.setText(textId);
        confirmListener = listener;
    }
}
