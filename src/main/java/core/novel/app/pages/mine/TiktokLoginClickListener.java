/*
 * On a click, it records the click with the click agent, starts the "tiktok" sign-in through
 * ThirdPartyLoginManager, and then reports a create_type_click event.
 */
package core.novel.app.pages.mine;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.LoginWithoutAccountFragment;

import core.novel.app.account.ThirdPartyLoginManager;
import core.novel.base.event.EventArgs;
import core.novel.base.report.ReportManager;

/** Signs in with a TikTok account, and reports the choice. */
public final class TiktokLoginClickListener implements View.OnClickListener {
    private final LoginWithoutAccountFragment fragment;

    public TiktokLoginClickListener(LoginWithoutAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // halfScreen is false and showToast true, so a failed sign-in shows a toast if the
        // activity is still open. The report below is sent at once, not after the sign-in ends.
        ThirdPartyLoginManager.getInstance().loginWithTiktok(fragment.getActivity(), fragment.enterFrom, false, true);
        EventArgs args = new EventArgs();
        args.put("enter_from", fragment.enterFrom);
        args.put("type", "tiktok");
        args.put("screen_size", "all");
        String pageType = fragment.getCreateAccountType();
        // page_type is sent only when the fragment gives a non-empty type.
        if (pageType != null && !pageType.isEmpty()) {
            args.put("page_type", pageType);
        }
        ReportManager.onReport("create_type_click", args);
    }
}
