/*
 * Starts Facebook sign-in for the hosting activity through the third-party login manager. It then
 * reports a create_type_click event tagged facebook with the fragment's enterFrom.
 */
package app.core.feature.mine.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.LoginFragment;

import app.core.common.event.ReportArgs;
import lib.novel.base.report.EventReporter;
import core.novel.app.account.ThirdPartyLoginManager;

/** Signs in with a Facebook account from the gold-coin sign-in page, and reports the choice. */
public final class FacebookLoginClickListener implements View.OnClickListener {
    private final LoginFragment fragment;

    public FacebookLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // The same enterFrom goes to the login manager and into the report, so both name the same
        // source.
        ThirdPartyLoginManager.getInstance().loginWithFacebook(fragment.getActivity(), fragment.enterFrom, false, true);
        ReportArgs args = new ReportArgs();
        args.put("enter_from", fragment.enterFrom);
        args.put("type", "facebook");
        args.put("screen_size", "all");
        EventReporter.report("create_type_click", args);
    }
}
