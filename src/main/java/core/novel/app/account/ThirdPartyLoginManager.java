/*
 * Each public method names a platform string and passes it to login. login asks the account
 * manager to sign in and handles the answer in a callback. The callback always reports a
 * login_result event and, on failure, may show a toast. One shared instance is reached through
 * getInstance.
 */
package core.novel.app.account;

import android.app.Activity;
import android.widget.Toast;

import com.fenrivel.novel.account.AccountManager;

import core.novel.base.event.EventArgs;
import core.novel.base.report.ReportManager;
import e.books.reading.apps.R;

/**
 * Sign-in with another service's account (Facebook, Google, Twitter, TikTok). The result is
 * reported; a failure is also told to the user, who stays on the sign-in page.
 */
public final class ThirdPartyLoginManager {
    private static final ThirdPartyLoginManager INSTANCE = new ThirdPartyLoginManager();

    private ThirdPartyLoginManager() {
    }

    public static ThirdPartyLoginManager getInstance() {
        return INSTANCE;
    }

    public void loginWithFacebook(Activity activity, String enterFrom, boolean halfScreen, boolean showToast) {
        login("facebook", activity, enterFrom, showToast);
    }

    public void loginWithGoogle(Activity activity, String enterFrom, boolean halfScreen, boolean showToast) {
        login("google", activity, enterFrom, showToast);
    }

    public void loginWithTwitter(Activity activity, String enterFrom, boolean halfScreen, boolean showToast) {
        login("twitter", activity, enterFrom, showToast);
    }

    public void loginWithTiktok(Activity activity, String enterFrom, boolean halfScreen, boolean showToast) {
        login("tiktok", activity, enterFrom, showToast);
    }

    private void login(String platform, Activity activity, String enterFrom, boolean showToast) {
        // The callback runs once the sign-in finishes, and by then the activity may be closing;
        // that is why the toast below checks it first.
        AccountManager.account().signIn(platform, enterFrom, (success, errorCode, message) -> {
            EventArgs args = new EventArgs();
            args.put("enter_from", enterFrom);
            args.put("type", platform);
            args.put("result", success ? "success" : "fail");
            // error_code is sent only on failure, so a success event carries just enter_from, type
            // and result.
            if (!success) {
                args.put("error_code", errorCode);
            }
            ReportManager.onReport("login_result", args);
            // The toast needs showToast to be true and a live activity; a failure with showToast
            // false is only reported.
            if (!success && showToast && activity != null && !activity.isFinishing()) {
                Toast.makeText(activity, R.string.login_failed_toast, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
