/*
 * Answers the web page's request to close the dialog by dismissing it with its animation, the same
 * path a tap on the mask or a close event takes.
 */
package common.novel.biz.webdialog.listener;

import com.fenrivel.novel.pages.webview.ReadingWebView;
import com.fenrivel.novel.widget.webview.WebViewDialog;

/** The page asked to close its dialog: the dialog closes. */
public final class OnCloseDialogEventListener implements ReadingWebView.CloseDialogEventListener {
    private final WebViewDialog dialog;

    public OnCloseDialogEventListener(WebViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCloseDialog() {
        dialog.dismissWithAnimation();
    }
}
