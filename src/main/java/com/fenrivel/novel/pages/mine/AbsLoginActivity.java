/*
 * Base for the login screens: it forwards every activity result to LoginManager after the default
 * handling, and on destroy it sends the local broadcast action_login_close through the application
 * context.
 */
package com.fenrivel.novel.pages.mine;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;

import shared.novel.biz.account.LoginManager;

public class AbsLoginActivity extends AbsActivity {
    @Override
    public boolean isDefaultBehaviorEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        LoginManager.getInstance().onActivityResult(this, i, i2, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent("action_login_close");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
    }
}
