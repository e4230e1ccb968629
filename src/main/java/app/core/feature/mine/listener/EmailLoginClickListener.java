/*
 * Opens the server-configured e-mail sign-in link, passing the event params of the current page.
 * It then reports a create_type_click event of type email with the fragment's enterFrom.
 */
package app.core.feature.mine.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.LoginFragment;

import app.core.common.event.ReportArgs;
import lib.novel.base.report.EventReporter;
import app.core.feature.router.BookReportHelper;
import app.core.feature.settings.SettingsManager;
import app.support.ui.helper.ViewUtils;

/** Opens the e-mail sign-in page from the gold-coin sign-in page, and reports the choice. */
public final class EmailLoginClickListener implements View.OnClickListener {
    private final LoginFragment fragment;

    public EmailLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // Mask 24 sets bits 8 and 16, so the helper drops the title and the new-task flag whatever
        // is passed here.
        BookReportHelper.openUrl(BookReportHelper.INSTANCE, view.getContext(), SettingsManager.getInstance().getConfig().getEmailLoginSchema(),
                ViewUtils.getEventParams(view.getContext()), null, false, 24);
        // The report is sent on every click, and openUrl's boolean result does not change that.
        ReportArgs args = new ReportArgs();
        args.put("enter_from", fragment.enterFrom);
        args.put("type", "email");
        args.put("screen_size", "all");
        EventReporter.report("create_type_click", args);
    }
}
