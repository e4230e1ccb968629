/*
 * Lets task page code reach the host's web view and tell the host, per tab, whether the page
 * became ready.
 */
package lib.novel.app.feature.task.page;

import android.webkit.WebView;

import lib.novel.app.feature.task.TabType;

/** A page that shows the task page in its web view and is told when that page is ready. */
public interface TaskPageHost {
    WebView getWebView();

    void onPageReady(TabType tabType, boolean ready);
}
