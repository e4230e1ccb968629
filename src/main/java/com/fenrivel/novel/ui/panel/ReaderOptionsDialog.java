/*
 * A dialog with Copy and Report buttons in one row for a given piece of selected text. Copy puts
 * the text on the system clipboard as plain text and closes the dialog; Report closes the dialog
 * and then runs the caller's onReport.
 */
package com.fenrivel.novel.ui.panel;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

/** The choices for text selected in the reader: copy it, or report a mistake in it. */
public final class ReaderOptionsDialog extends Dialog {
    public final String selectedText;
    public final Button copyButton;
    public final Button reportButton;

    public ReaderOptionsDialog(Context context, String selectedText, Runnable onReport) {
        super(context);
        this.selectedText = selectedText;
        LinearLayout row = new LinearLayout(context);
        copyButton = new Button(context);
        copyButton.setText("Copy");
        copyButton.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // "reader" is only the clip's description label; the clip's content is selectedText.
            clipboard.setPrimaryClip(ClipData.newPlainText("reader", selectedText));
            dismiss();
        });
        reportButton = new Button(context);
        reportButton.setText("Report");
        reportButton.setOnClickListener(v -> {
            // Dismissing first means the callback starts with this dialog already dismissed.
            dismiss();
            onReport.run();
        });
        row.addView(copyButton);
        row.addView(reportButton);
        setContentView(row);
    }

    public boolean isShown() {
        return isShowing();
    }
}
