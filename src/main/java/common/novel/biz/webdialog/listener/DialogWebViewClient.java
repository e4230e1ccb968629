/*
 * Ties a web dialog's WebView to the dialog's state. Every link load goes through the
 * SecLinkStrategy, which may block it, replace it, or let it through. Each finished page sets the
 * dialog's ready flag and, in the normal mode, also hides the loading view.
 */
package common.novel.biz.webdialog.listener;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrivel.novel.widget.webview.WebViewDialog;

import shared.sdk.seclink.strategy.api.SecLinkStrategy;

/**
 * The dialog page's client: links pass the secure link check, and a finished load shows the web
 * view in the normal loading mode (in the other modes the page itself decides when).
 */
public final class DialogWebViewClient extends WebViewClient {
    private final WebViewDialog dialog;
    private final WebView webView;
    private final SecLinkStrategy linkStrategy;

    public DialogWebViewClient(WebViewDialog dialog, WebView webView, SecLinkStrategy linkStrategy) {
        this.dialog = dialog;
        this.webView = webView;
        this.linkStrategy = linkStrategy;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String handled = linkStrategy.handleLoadUrl(url);
        // A null result from the strategy blocks the link: returning true stops the WebView from
        // loading it.
        if (handled == null) {
            return true;
        }
        // A changed URL is loaded in place of the original, and returning true stops the original
        // request.
        if (!handled.equals(url)) {
            view.loadUrl(handled);
            return true;
        }
        // An unchanged URL returns false, so the WebView loads it itself.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The ready flag is set on every finished load, whatever the loading mode.
        dialog.setReady(true);
        if (dialog.getLoadingMode() == WebViewDialog.LOADING_MODE_NORMAL) {
            WebViewDialog.Companion.hideLoading(dialog);
            // Once the mode is switched to hide, later finishes such as reloads skip this branch.
            dialog.setLoadingMode(WebViewDialog.LOADING_MODE_HIDE);
            dialog.updateViewState();
        }
    }
}
