/*
 * Runs the one-tap sign-in prompt when the task is executed, provided the fragment's activity is
 * still alive.
 */
package app.core.feature.mine.listener;

import android.app.Activity;

import com.fenrivel.novel.pages.mine.LoginFragment;

import core.novel.app.account.onetap.OneTapLoginManager;

/** Shows the one-tap prompt over the gold-coin sign-in page, if the page is still there. */
public final class OneTapLoginTask implements Runnable {
    private final LoginFragment fragment;
    private final String scene;

    public OneTapLoginTask(LoginFragment fragment, String scene) {
        this.fragment = fragment;
        this.scene = scene;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        // The task can run after the page is gone; a detached fragment or a finishing activity
        // skips the prompt.
        if (activity != null && !activity.isFinishing()) {
            OneTapLoginManager.getInstance().showOneTapUi(activity, "login_page", OneTapLoginManager.REQUEST_CODE, null);
        }
    }
}
