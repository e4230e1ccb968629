/*
 * Holds one eagerly created instance to which the sign-in pages forward their onActivityResult
 * calls.
 */
package shared.novel.biz.account;

import android.app.Activity;
import android.content.Intent;

/**
 * Where the sign-in pages hand the activity results of the sign-in providers' own pages. The
 * sign-in service here answers through its callbacks, never through an activity result.
 */
public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The body is empty, so a result forwarded here changes nothing.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
