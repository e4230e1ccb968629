/*
 * Starts TikTok sign-in for the hosting activity through the third-party login manager. It then
 * reports a create_type_click event tagged tiktok with the fragment's enterFrom.
 */
package app.core.feature.mine.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.LoginFragment;

import app.core.common.event.ReportArgs;
import lib.novel.base.report.EventReporter;
import core.novel.app.account.ThirdPartyLoginManager;

/** Signs in with a TikTok account from the gold-coin sign-in page, and reports the choice. */
public final class TiktokLoginClickListener implements View.OnClickListener {
    private final LoginFragment fragment;

    public TiktokLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // The same enterFrom goes to the login manager and into the report, so both name the same
        // source.
        ThirdPartyLoginManager.getInstance().loginWithTiktok(fragment.getActivity(), fragment.enterFrom, false, true);
        ReportArgs args = new ReportArgs();
        args.put("enter_from", fragment.enterFrom);
        args.put("type", "tiktok");
        args.put("screen_size", "all");
        EventReporter.report("create_type_click", args);
    }
}
