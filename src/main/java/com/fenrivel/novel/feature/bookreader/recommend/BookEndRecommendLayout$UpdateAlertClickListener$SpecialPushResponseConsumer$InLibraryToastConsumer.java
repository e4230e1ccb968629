/*
 * Receives the shelf-membership answer that is queried after alerts are switched on, and uses it
 * only to pick a toast. A true value shows one fixed toast and false shows the other. Nothing else
 * on the page changes.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import io.reactivex.functions.Consumer;

import lib.novel.base.util.ToastUtils;
public final class BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushResponseConsumer$InLibraryToastConsumer<T>
  implements Consumer<Boolean>
{
  public static final BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushResponseConsumer$InLibraryToastConsumer INSTANCE = new BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushResponseConsumer$InLibraryToastConsumer<>();
  
  @Override
  public final void accept(Boolean paramBoolean)
  {
    if (paramBoolean.booleanValue()) {
      ToastUtils.show(2131624537);
    } else {
      ToastUtils.show(2131624533);
    }
  }
}
