/*
 * Handles a click that arrives through an Rx stream. The fragment first switches to its
 * with-account view, and then a login_type_click event is reported with the fragment's entry point
 * and log-in type, read only after the switch has been made.
 */
package core.novel.app.pages.mine;

import com.fenrivel.novel.pages.mine.LoginWithoutAccountFragment;

import core.novel.base.event.EventArgs;
import core.novel.base.report.ReportManager;
import io.reactivex.functions.Consumer;

/** The "log in" button of the sign-up page: switches to the page for users who have an account. */
public final class LogInClickConsumer implements Consumer<Object> {
    private final LoginWithoutAccountFragment fragment;

    public LogInClickConsumer(LoginWithoutAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object click) {
        fragment.showLoginWithAccount();
        EventArgs args = new EventArgs();
        args.put("enter_from", fragment.enterFrom);
        args.put("type", fragment.getLogInType());
        ReportManager.onReport("login_type_click", args);
    }
}
