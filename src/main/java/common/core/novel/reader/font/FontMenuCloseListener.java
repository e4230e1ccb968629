/*
 * Closes the font menu, then notifies its listener.
 */
package common.core.novel.reader.font;

import android.view.View;

import com.fenrivel.novel.reader.font.ReaderFontMenuDialog;

/** Closes the font menu. */
public final class FontMenuCloseListener implements View.OnClickListener {
    private final ReaderFontMenuDialog dialog;

    public FontMenuCloseListener(ReaderFontMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The menu is dismissed first, so the listener runs with it already closed; with no
        // listener, only the dismiss happens.
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onAction();
        }
    }
}
