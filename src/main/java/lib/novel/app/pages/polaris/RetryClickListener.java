/*
 * The retry runs in a fixed order: the static helper on PolarisTaskFragment clears the error
 * animation, the fragment goes back to its loading state, and then the reload starts a fresh load
 * that the web client tracks from onPageStarted.
 */
package lib.novel.app.pages.polaris;

import android.view.View;
import android.webkit.WebView;

import com.fenrivel.novel.pages.polaris.PolarisTaskFragment;

/** The error view's retry: the error view goes, the loading state comes back and the page reloads. */
public final class RetryClickListener implements View.OnClickListener {
    private final PolarisTaskFragment fragment;

    public RetryClickListener(PolarisTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PolarisTaskFragment.hideLottieLoading(fragment);
        fragment.switchLoadingState();
        WebView webView = fragment.getWebView();
        // With no web view, the loading state stays on screen and nothing reloads.
        if (webView != null) {
            webView.reload();
        }
    }
}
