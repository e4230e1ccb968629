/*
 * Logs the tap through the click agent, then opens the VIP subscription page with "banner_popup"
 * as its source.
 */
package com.fenrivel.novel.advert.readerbottombannerimpl.closebanner;

import android.content.Context;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator;

import kotlin.jvm.internal.Intrinsics;

public final class VipClickListener implements View.OnClickListener {
    /**
     * This is the fragment's context, captured when the listeners are bound.
     */
    public final Context context;


    public VipClickListener(Context context) {
        this.context = context;
    }

            @Override
        public final void onClick(View v) {
            ClickAgent.onClick(v);
            VipSubscribeDelegator vipSubscribeDelegator = VipSubscribeDelegator.INSTANCE;
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "ctx");
            vipSubscribeDelegator.enterVipPage(context, "banner_popup");
        }
}
