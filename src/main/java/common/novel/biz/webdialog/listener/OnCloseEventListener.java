/*
 * Answers the web page's close request by dismissing the dialog with its animation; a close-dialog
 * request and a tap on the mask do the same.
 */
package common.novel.biz.webdialog.listener;

import com.fenrivel.novel.pages.webview.ReadingWebView;
import com.fenrivel.novel.widget.webview.WebViewDialog;

/** The page asked to close: the dialog closes. */
public final class OnCloseEventListener implements ReadingWebView.CloseEventListener {
    private final WebViewDialog dialog;

    public OnCloseEventListener(WebViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
        dialog.dismissWithAnimation();
    }
}
