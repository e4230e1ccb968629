/*
 * A click listener for the interstitial ad tip button that records the click and then opens the
 * VIP subscription flow for the stored context.
 */
package com.fenrivel.novel.advert.chapterinside.interstitial.impl.views;

import android.content.Context;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator;

import common.extra.view.utils.ViewUtils;

public final class AdTipClickListener implements View.OnClickListener {
  public final Context context;

  public AdTipClickListener(Context context) {
    this.context = context;
  }

  @Override
  public final void onClick(View it) {
    // The click is reported to the instrumentation agent before any navigation, so it is recorded
    // even if opening the subscription fails.
    ClickAgent.onClick(it);
    VipSubscribeDelegator vipSubscribeDelegator = VipSubscribeDelegator.INSTANCE;
    // This passes the literal source "ad" and false, and leaves the remaining options to the
    // call's defaults.
    ViewUtils.openVipSubscribe(vipSubscribeDelegator, context, "ad", false, null, null, 28, null);
  }
}
