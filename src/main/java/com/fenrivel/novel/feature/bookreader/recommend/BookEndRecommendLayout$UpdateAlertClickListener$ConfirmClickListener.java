/*
 * Positive-button handler of the enable-notifications dialog. It opens the system notification
 * settings from the layout's context and then reports the choice as accepted, which
 * reportRemindAction sends as "go_open". Nothing here changes the layout's alert flag or sends an
 * alert request.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import libs.novel.biz.utils.NotificationUtils;

public final class BookEndRecommendLayout$UpdateAlertClickListener$ConfirmClickListener
  implements View.OnClickListener
{
  public final BookEndRecommendLayout$UpdateAlertClickListener listener;
  
  @Override
  public final void onClick(View paramView)
  {
    ClickAgent.onClick(paramView);
    NotificationUtils.openNotificationSettings(listener.layout.getContext());
    listener.layout.reportRemindAction(true, listener.info);
  }
  
  public BookEndRecommendLayout$UpdateAlertClickListener$ConfirmClickListener(BookEndRecommendLayout$UpdateAlertClickListener paramListener)
  {
    this.listener = paramListener;
  }
}
