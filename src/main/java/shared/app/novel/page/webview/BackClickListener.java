/*
 * ClickAgent.onClick records the tap first, then onBackPressed runs the activity's own back
 * handling, so any override of it applies to this button too.
 */
package shared.app.novel.page.webview;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.webview.WebViewActivity;

/** The title bar's back button: goes back as the back key does. */
public final class BackClickListener implements View.OnClickListener {
    private final WebViewActivity activity;

    public BackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        activity.onBackPressed();
    }
}
