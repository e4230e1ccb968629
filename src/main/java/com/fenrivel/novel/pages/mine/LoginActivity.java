/*
 * Full-screen login host that places one fragment in fragment_container. It uses LoginFragment for
 * the gold-coin scene and LoginWithoutAccountFragment for every other scene, including a missing
 * login_scene extra. Back presses and activity results go to that fragment first, then fall back
 * to the base handling.
 */
package com.fenrivel.novel.pages.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsFragment;

import e.books.reading.apps.R;

import shared.novel.biz.account.LoginScene;

public class LoginActivity extends AbsLoginActivity {
    /**
     * Second candidate for back handling, consulted when the current fragment does not consume the
     * press.
     */
    public LoginWithAccountFragment accountFragment = null;
    public Fragment currentFragment;

    @Override
    public void onStop() {
        super.onStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Same pre-draw pass as in the half-screen login, with any throwable ignored.
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onResume", false);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = this.currentFragment;
        // The press is consumed only if the fragment is an AbsFragment, its page is active and
        // handleBackPressed returns true. Otherwise accountFragment gets the same test, and then
        // the default back behavior runs.
        if (fragment == null || !(fragment instanceof AbsFragment) || !((AbsFragment) fragment).isPageActive() || !((AbsFragment) this.currentFragment).handleBackPressed()) {
            LoginWithAccountFragment loginWithAccountFragment = this.accountFragment;
            if (loginWithAccountFragment == null || !loginWithAccountFragment.isPageActive() || !this.accountFragment.handleBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onCreate", true);
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        String stringExtra = getIntent().getStringExtra("login_scene");
        if (stringExtra == null) {
            stringExtra = LoginScene.UNKNOWN.getValue();
        }
        if (bundle != null) {
            // After recreation the fragment manager has already re-added the previous fragment, so
            // it is looked up rather than created; adding a new one would put a second fragment in
            // the container.
            this.currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        if (this.currentFragment == null) {
            if (!LoginScene.GOLD_COIN.getValue().equals(stringExtra)) {
                this.currentFragment = new LoginWithoutAccountFragment();
            } else {
                this.currentFragment = new LoginFragment();
            }
            // Added only when no fragment was restored from a saved bundle.
            beginTransaction.add(R.id.fragment_container, this.currentFragment);
        }
        // Committed in every case; when the fragment was restored, the transaction holds no
        // operations.
        beginTransaction.commit();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onCreate", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onStart", false);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        Fragment fragment = this.currentFragment;
        // Forwarded only to AbsFragment instances, after AbsLoginActivity has already passed the
        // result to LoginManager.
        if (fragment != null && (fragment instanceof AbsFragment)) {
            fragment.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.LoginActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
