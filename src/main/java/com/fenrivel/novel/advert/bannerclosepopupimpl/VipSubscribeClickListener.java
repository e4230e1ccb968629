/*
 * Handles clicks on the subscribe text: it records the click and opens the VIP subscription flow
 * for the captured context, tagged with the source "banner_popup".
 */
package com.fenrivel.novel.advert.bannerclosepopupimpl;

import android.content.Context;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator;

import common.extra.view.utils.ViewUtils;

public final class VipSubscribeClickListener implements View.OnClickListener {
    /**
     * Captured from the fragment when the listeners are set up, and reused on every click.
     */
    public final Context context;

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        VipSubscribeDelegator vipSubscribeDelegator = VipSubscribeDelegator.INSTANCE;
        Context context = this.context;
        ViewUtils.openVipSubscribe(vipSubscribeDelegator, context, "banner_popup", false, null, null, 28, null);
    }

    public VipSubscribeClickListener(Context context) {
        this.context = context;
    }
}
