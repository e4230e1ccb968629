/*
 * Tracks the page's loading and error state across one load: onPageStarted clears isError, a
 * main-frame error shows the error view, and onPageFinished clears the loading state and logs the
 * load end only when no error was recorded.
 */
package shared.app.novel.page.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrivel.novel.pages.webview.WebViewActivity;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import shared.app.novel.hybrid.pia.PiaLifeCycleHelper;
import shared.app.novel.page.webview.event.CommonPageHookEvent;
import shared.app.novel.polaris.page.hook.PageHook;
import shared.sdk.seclink.strategy.api.SecLinkStrategy;

/**
 * The web page's client: a finished load takes the native loading view away (unless the page
 * hides it itself), a failed main-frame load shows the error view, and each link the page opens
 * passes the secure link check.
 */
public final class WebViewActivityClient extends WebViewClient {
    private final WebViewActivity activity;
    private final PageHook pageHook;
    private final CommonPageHookEvent pageLogger;
    private final SecLinkStrategy secLinkStrategy;
    private final PiaLifeCycleHelper piaLifeCycleHelper;

    public WebViewActivityClient(WebViewActivity activity, PageHook pageHook, CommonPageHookEvent pageLogger, SecLinkStrategy secLinkStrategy, PiaLifeCycleHelper piaLifeCycleHelper) {
        this.activity = activity;
        this.pageHook = pageHook;
        this.pageLogger = pageLogger;
        this.secLinkStrategy = secLinkStrategy;
        this.piaLifeCycleHelper = piaLifeCycleHelper;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // With no strategy the url passes unchanged. The answer then picks one of three paths:
        // null blocks the load, a different url is loaded in its place, and the same url lets the
        // web view load it normally.
        String handled = secLinkStrategy != null ? secLinkStrategy.handleLoadUrl(url) : url;
        if (handled == null) {
            return true;
        }
        if (!handled.equals(url)) {
            view.loadUrl(handled);
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Cleared at each new load, so an earlier failure does not stop onPageFinished from
        // clearing the loading state.
        activity.isError = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A load that left isError set ends here, so neither the loading state nor the success
        // report changes.
        if (activity.isError) {
            return;
        }
        // Only loadingState 1 is reset here; any other value is left for HideLoadingListener,
        // which resets it to 0 from any state.
        if (activity.loadingState == 1) {
            activity.loadingState = 0;
            activity.refreshLoadingState();
        }
        if (pageLogger != null) {
            JSONObject params = pageLogger.buildParams(pageLogger.pageParams);
            try {
                // error_code 0 marks a finished load; put with a non-null key and an int does not
                // throw, so the catch stays empty.
                params.put("error_code", 0);
            } catch (JSONException ignored) {
            }
            AppLogNewUtils.onEventV3("common_webview_page_load_end", params);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame errors show the error view; a failing image or script inside a working
        // page changes nothing here.
        if (request.isForMainFrame()) {
            WebViewActivity.showErrorView(activity, error.getErrorCode(), String.valueOf(error.getDescription()));
        }
    }
}
