/*
 * Order matters: the error view is hidden and isError cleared before the refresh, so
 * refreshLoadingState sees no error. Only then does the web view reload, and its onPageStarted
 * clears isError again.
 */
package shared.app.novel.page.webview;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.webview.WebViewActivity;

/** The error view's retry: the error view goes and the page loads again. */
public final class RetryClickListener implements View.OnClickListener {
    private final WebViewActivity activity;

    public RetryClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        WebViewActivity.hideErrorView(activity);
        activity.isError = false;
        activity.refreshLoadingState();
        activity.webView.reload();
    }
}
