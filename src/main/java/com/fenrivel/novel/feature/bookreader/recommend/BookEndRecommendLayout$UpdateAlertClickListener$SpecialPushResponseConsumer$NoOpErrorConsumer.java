/*
 * Error handler for the shelf-membership query made after alerts are switched on. It discards the
 * throwable, so a failed query only means that no toast appears. The alert change that already
 * succeeded stays in place.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import io.reactivex.functions.Consumer;

public final class BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushResponseConsumer$NoOpErrorConsumer<T>
  implements Consumer<Throwable>
{
  public static final BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushResponseConsumer$NoOpErrorConsumer INSTANCE = new BookEndRecommendLayout$UpdateAlertClickListener$SpecialPushResponseConsumer$NoOpErrorConsumer<>();
  
  @Override
  public final void accept(Throwable paramThrowable) {}
}
