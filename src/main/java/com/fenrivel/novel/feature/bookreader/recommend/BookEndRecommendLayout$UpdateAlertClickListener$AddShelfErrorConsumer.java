/*
 * Error handler for the shelf add that UpdateAlertClickListener starts when alerts are being
 * switched on. It logs one failure line ending in the layout's book id and shows nothing to the
 * user.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import io.reactivex.functions.Consumer;

import lib.novel.base.log.Logger;
public final class BookEndRecommendLayout$UpdateAlertClickListener$AddShelfErrorConsumer<T>
  implements Consumer<Throwable>
{
  /**
   * Kept so the book id is read from the layout when the failure arrives, not when the click
   * happened.
   */
  public final BookEndRecommendLayout$UpdateAlertClickListener listener;
  
  @Override
  public final void accept(Throwable paramThrowable)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("BookendAddBookShelfWithSetSpecialPushFailed:");
    localStringBuilder.append(BookEndRecommendLayout.access$getBookId$p(listener.layout));
    Logger.error(localStringBuilder.toString());
  }
  
  public BookEndRecommendLayout$UpdateAlertClickListener$AddShelfErrorConsumer(BookEndRecommendLayout$UpdateAlertClickListener paramListener)
  {
    this.listener = paramListener;
  }
}
