/*
 * Tracks a single failed flag per load. onPageStarted clears it, a main-frame error sets it and
 * shows the fragment's error view, and onPageFinished only reveals the page and reports it ready
 * when the flag is still clear. The check is needed because WebView calls onPageFinished after a
 * failed load as well.
 */
package lib.novel.app.pages.polaris;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrivel.novel.pages.polaris.PolarisTaskFragment;

import lib.novel.app.feature.task.TabType;
import lib.novel.app.feature.task.page.TaskController;

/**
 * The task page's web client: a finished load shows the page and reports it ready; a failed main
 * frame load shows the network error view instead.
 */
public final class PolarisWebViewClient extends WebViewClient {
    private final PolarisTaskFragment fragment;
    /**
     * Carries an error from onReceivedError to the onPageFinished call of the same load.
     */
    private boolean failed;

    /** The fragment tells its task controller of the load itself. */
    public PolarisWebViewClient(PolarisTaskFragment fragment, TaskController controller) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        failed = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (failed) {
            return;
        }
        // Visibility is set on every good finish, so a successful reload after an error brings the
        // page back.
        view.setVisibility(View.VISIBLE);
        fragment.hideLoadingView();
        fragment.onPageReady(TabType.TASK_TAB, true);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // A null request is treated as a main-frame error; errors in subresources such as images
        // leave the page showing.
        if (request == null || request.isForMainFrame()) {
            failed = true;
            // getDescription returns a CharSequence, and String.valueOf turns a null one into the
            // text "null" instead of throwing.
            PolarisTaskFragment.showNetworkError(fragment, error.getErrorCode(), String.valueOf(error.getDescription()));
        }
    }
}
