/*
 * Lets a tap on the loading view retry by reloading the dialog's web view; nothing happens while
 * the dialog has no web view.
 */
package common.novel.biz.webdialog.listener;

import android.view.View;

import com.fenrivel.novel.widget.webview.WebViewDialog;

/** A tap on the loading view loads the page again. */
public final class OnLoadingClickListener implements View.OnClickListener {
    private final WebViewDialog dialog;

    public OnLoadingClickListener(WebViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.getWebView() != null) {
            dialog.getWebView().reload();
        }
    }
}
