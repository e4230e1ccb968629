/*
 * Negative-button handler of the enable-notifications dialog that UpdateAlertClickListener builds.
 * After the click-agent hook it reports the choice as declined, which reportRemindAction sends as
 * "close". It changes no alert state.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

public final class BookEndRecommendLayout$UpdateAlertClickListener$CancelClickListener
  implements View.OnClickListener
{
  public final BookEndRecommendLayout$UpdateAlertClickListener listener;
  
  @Override
  public final void onClick(View paramView)
  {
    ClickAgent.onClick(paramView);
    listener.layout.reportRemindAction(false, listener.info);
  }
  
  public BookEndRecommendLayout$UpdateAlertClickListener$CancelClickListener(BookEndRecommendLayout$UpdateAlertClickListener paramListener)
  {
    this.listener = paramListener;
  }
}
