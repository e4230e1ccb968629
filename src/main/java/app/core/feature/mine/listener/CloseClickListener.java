/*
 * Handles the close button: it records the click for instrumentation and then finishes the host
 * activity.
 */
package app.core.feature.mine.listener;

import android.app.Activity;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.LoginFragment;

/** The close button of the gold-coin sign-in page: closes the page. */
public final class CloseClickListener implements View.OnClickListener {
    private final LoginFragment fragment;

    public CloseClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // getActivity is null once the fragment is detached; the click then does nothing beyond
        // being recorded.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
