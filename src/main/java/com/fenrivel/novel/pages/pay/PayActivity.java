/*
 * Hosts the payment screen: it sets its content layout, applies immersive light window styling and
 * adds one PayFragment into a container through a single fragment transaction. Every activity
 * result reaching this activity goes to the shared PayManager instance after the base class has
 * seen it. onCreate, onStart and onResume are bracketed by ActivityAgent.onTrace calls, with true
 * at entry and false at exit.
 */
package com.fenrivel.novel.pages.pay;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrivel.baselib.base.AbsActivity;

import platform.common.base.util.WindowStyleUtils;
import platform.common.business.pay.PayManager;

public final class PayActivity extends AbsActivity {
    @Override
    public boolean useDefaultWindowStyle() {
        // Reports false; onCreate instead styles the window itself with the two WindowStyleUtils
        // calls.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, passing this activity and the unchanged request code, result code
        // and data to PayManager.
        PayManager.Companion.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onCreate", true);
        super.onCreate(savedInstanceState);

        setContentView(2131427369);
        WindowStyleUtils.applyImmersive(this, true);
        WindowStyleUtils.applyLightStyle(this, true);

        PayFragment payFragment = new PayFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();

        // Added after setContentView so the container view exists in the hierarchy when the
        // transaction runs.
        beginTransaction.add(2131231248, payFragment);
        beginTransaction.commit();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.pay.PayActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
