/*
 * Decides whether one-tap sign-in can be offered and starts it through the account manager's
 * signIn with the type "one_tap". canShowOneTap guards the prompt; handleActivityResult starts the
 * sign-in when the one-tap page comes back with data.
 */
package core.novel.app.account.onetap;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.account.api.SignInService;
import com.fenrivel.novel.account.AccountManager;

/**
 * One-tap sign-in: offered only when the sign-in service can offer it and nobody is signed in.
 * The one-tap page answers through the activity result of its request code.
 */
public final class OneTapLoginManager {
    public static final int REQUEST_CODE = 567567;
    private static final OneTapLoginManager INSTANCE = new OneTapLoginManager();

    private OneTapLoginManager() {
    }

    public static OneTapLoginManager getInstance() {
        return INSTANCE;
    }

    public boolean canShowOneTap(boolean force) {
        // force skips only the signed-in check, never the check that one-tap is available: with
        // force true and a user signed in, the result is true whenever one-tap is available.
        return SignInService.isOneTapAvailable() && (force || !AccountManager.account().isLoggedIn());
    }

    /**
     * Shows the sign-in service's one-tap prompt over the page; its answer comes back as a
     * sign-in. Nothing shows when one-tap cannot be offered.
     */
    public void showOneTapUi(Activity activity, String page, int requestCode, Object callback) {
        // Passes force as false, so a signed-in user never gets the prompt.
        if (activity == null || !canShowOneTap(false)) {
            return;
        }
        AccountManager.account().signIn("one_tap", page, null);
    }

    /** The one-tap page answered: it signs the user in through the sign-in service. */
    public void handleActivityResult(String enterFrom, String page, boolean halfScreen, Activity activity, Intent data, Object callback) {
        // A null result intent ends here without signing in.
        if (data == null) {
            return;
        }
        AccountManager.account().signIn("one_tap", enterFrom, null);
    }
}
