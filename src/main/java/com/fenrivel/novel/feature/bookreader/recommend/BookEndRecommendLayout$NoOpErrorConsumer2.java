/*
 * Error handler that discards the throwable. refreshLayout's alert-status query uses its single
 * instance, so a failed query leaves the alert flag and icon as they were.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import io.reactivex.functions.Consumer;

public final class BookEndRecommendLayout$NoOpErrorConsumer2<T>
  implements Consumer<Throwable>
{
  public static final BookEndRecommendLayout$NoOpErrorConsumer2 INSTANCE = new BookEndRecommendLayout$NoOpErrorConsumer2<>();
  
  @Override
  public final void accept(Throwable paramThrowable) {}
}
