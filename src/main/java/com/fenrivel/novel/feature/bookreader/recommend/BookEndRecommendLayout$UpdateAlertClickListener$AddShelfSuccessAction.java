/*
 * Completion action for the shelf add started when alerts are being switched on. It marks the
 * shelf tip as shown if that has not happened yet, then logs a success line ending in the layout's
 * current book id. Unlike the add-library click in bindActionButtons, it shows no toast.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import io.reactivex.functions.Action;

import lib.novel.base.log.Logger;
import libs.novel.biz.user.ShelfTipManager;

public final class BookEndRecommendLayout$UpdateAlertClickListener$AddShelfSuccessAction
  implements Action
{
  public final BookEndRecommendLayout$UpdateAlertClickListener listener;
  
  @Override
  public final void run()
  {
    if (!ShelfTipManager.Companion.getInstance().hasShownTip()) {
      ShelfTipManager.Companion.getInstance().markTipShown();
    }
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("BookendAddBookShelfWithSetSpecialPushSuccess:");
    localStringBuilder.append(BookEndRecommendLayout.access$getBookId$p(listener.layout));
    Logger.error(localStringBuilder.toString());
  }
  
  public BookEndRecommendLayout$UpdateAlertClickListener$AddShelfSuccessAction(BookEndRecommendLayout$UpdateAlertClickListener paramListener)
  {
    this.listener = paramListener;
  }
}
