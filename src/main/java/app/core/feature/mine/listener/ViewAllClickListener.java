/*
 * Expands the folded sign-in options by hiding the view-all row and showing the Twitter button.
 */
package app.core.feature.mine.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.pages.mine.LoginFragment;

/** "More options" shows the folded sign-in options once, then goes. */
public final class ViewAllClickListener implements View.OnClickListener {
    private final LoginFragment fragment;

    public ViewAllClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // Hiding the row means it cannot be clicked again, so the expansion happens only once per
        // view.
        fragment.binding.viewAllLayout.setVisibility(View.GONE);
        fragment.binding.loginByTwitter.setVisibility(View.VISIBLE);
        // The TikTok button appears only when both the phone-login and TikTok-login settings are
        // on; otherwise its visibility is left unchanged.
        if (ISettingConfig.IMPL.enablePhoneLogin() && ISettingConfig.IMPL.isTiktokLoginOpen()) {
            fragment.binding.loginByTiktok.setVisibility(View.VISIBLE);
        }
    }
}
