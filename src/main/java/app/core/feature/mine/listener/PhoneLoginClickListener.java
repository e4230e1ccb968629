/*
 * Routes to the phone sign-in page with the sign-up-first extra set. It then reports a
 * create_type_click event of type phone with the fragment's enterFrom.
 */
package app.core.feature.mine.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.LoginFragment;

import app.core.common.event.ReportArgs;
import lib.novel.base.report.EventReporter;
import core.lib.router.RouteRequest;
import core.lib.router.Router;

/** Opens the phone sign-in page from the gold-coin sign-in page, and reports the choice. */
public final class PhoneLoginClickListener implements View.OnClickListener {
    private final LoginFragment fragment;

    public PhoneLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        RouteRequest route = Router.buildRoute(view.getContext(), "//phoneLogin");
        // The extra is put on the request's intent before open, so it travels with the intent the
        // route opens.
        route.intent.putExtra("bundle_is_sign_up_first", true);
        route.open();
        ReportArgs args = new ReportArgs();
        args.put("enter_from", fragment.enterFrom);
        args.put("type", "phone");
        args.put("screen_size", "all");
        EventReporter.report("create_type_click", args);
    }
}
