/*
 * Keeps the fragment and a scene. When it runs, it looks up the fragment's activity at that moment
 * and asks OneTapLoginManager to show the prompt on the "login_page" page.
 */
package core.novel.app.pages.mine;

import android.app.Activity;

import com.fenrivel.novel.pages.mine.LoginWithoutAccountFragment;

import core.novel.app.account.onetap.OneTapLoginManager;

/** Shows the one-tap prompt over the sign-in page, if the page is still there. */
public final class OneTapLoginTask implements Runnable {
    private final LoginWithoutAccountFragment fragment;
    private final String scene;

    public OneTapLoginTask(LoginWithoutAccountFragment fragment, String scene) {
        this.fragment = fragment;
        this.scene = scene;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        // By the time this runs the fragment may be detached, so getActivity gives null, or its
        // activity may be closing; in both cases no prompt is shown.
        if (activity != null && !activity.isFinishing()) {
            OneTapLoginManager.getInstance().showOneTapUi(activity, "login_page", OneTapLoginManager.REQUEST_CODE, null);
        }
    }
}
