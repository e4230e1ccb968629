/*
 * When the page signals that it has drawn, hides the dialog's loading view, switches the dialog to
 * the hide loading mode, and refreshes its views; these are the same three steps a normal-mode
 * page finish runs.
 */
package common.novel.biz.webdialog.listener;

import com.fenrivel.novel.pages.webview.ReadingWebView;
import com.fenrivel.novel.widget.webview.WebViewDialog;

/** The page says it is drawn: the loading view goes and the web view shows. */
public final class HideNativeLoadingListener implements ReadingWebView.HideNativeLoadingListener {
    private final WebViewDialog dialog;

    public HideNativeLoadingListener(WebViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onHideNativeLoading() {
        WebViewDialog.Companion.hideLoading(dialog);
        dialog.setLoadingMode(WebViewDialog.LOADING_MODE_HIDE);
        dialog.updateViewState();
    }
}
