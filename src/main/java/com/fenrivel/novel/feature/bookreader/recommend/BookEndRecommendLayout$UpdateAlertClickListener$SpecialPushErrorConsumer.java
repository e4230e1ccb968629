/*
 * Error handler for the set-alert request. It shows one fixed toast and logs the throwable's
 * message. The layout's flag and icon are not touched, so they keep the state from before the tap.
 * A null message is appended by StringBuilder as the text "null".
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import io.reactivex.functions.Consumer;

import lib.novel.base.log.Logger;
import lib.novel.base.util.ToastUtils;
public final class BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushErrorConsumer<T>
  implements Consumer<Throwable>
{
  public static final BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushErrorConsumer INSTANCE = new BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushErrorConsumer<>();
  
  @Override
  public final void accept(Throwable paramThrowable)
  {
    ToastUtils.show(2131624122);
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("setSpecialPushFailed: ");
    localStringBuilder.append(paramThrowable.getMessage());
    Logger.error(localStringBuilder.toString());
  }
}
