/*
 * Ties the floating gold coin to the time this activity is visible: after onResume it attaches the
 * float widget from the lucky-cat service, and after onPause it detaches it. Subclasses turn this
 * on by overriding shouldShowCoin, which is false here.
 */
package com.fenrivel.novel.pages.referral.floatview;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.feature.ug.luckycat.lite.ILuckyCatLiteService;

import lib.novel.app.service.ServiceManager;

/** A page that may carry the floating gold coin of the rewards while it is shown (see GoldCoinFragment). */
public abstract class GoldCoinActivity extends AbsActivity {

    /** Whether the floating gold coin shows over this page. */
    public boolean shouldShowCoin() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // attach and detach test the same method, so they stay paired as long as shouldShowCoin
        // returns the same value on resume and on the next pause.
        if (shouldShowCoin()) {
            ServiceManager.getService(ILuckyCatLiteService.class).getFloatWidget().attach(this, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (shouldShowCoin()) {
            ServiceManager.getService(ILuckyCatLiteService.class).getFloatWidget().detach(this);
        }
    }
}
