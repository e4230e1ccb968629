/*
 * Moves the dialog's panel by translation only, so no new layout pass is needed: the panel goes up
 * by the keyboard height when the keyboard shows and back to 0 when it hides.
 */
package common.novel.biz.webdialog.listener;

import com.fenrivel.novel.pages.webview.ReadingWebView;
import com.fenrivel.novel.widget.webview.WebViewDialog;

/** Lifts the dialog's panel above the soft keyboard while it shows. */
public final class KeyboardListener implements ReadingWebView.KeyboardChangeListener {
    private final WebViewDialog dialog;

    public KeyboardListener(WebViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        if (dialog.getPanelView() != null) {
            // The value is negative because Y grows downward: a 300 px keyboard sets -300, which
            // lifts the panel by 300 px. A null panel is skipped.
            dialog.getPanelView().setTranslationY(-keyboardHeight);
        }
    }

    @Override
    public void onKeyboardHidden() {
        if (dialog.getPanelView() != null) {
            dialog.getPanelView().setTranslationY(0f);
        }
    }
}
