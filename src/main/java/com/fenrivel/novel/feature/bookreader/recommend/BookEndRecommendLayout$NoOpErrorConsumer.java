/*
 * Error handler that discards the throwable. bindUpdateAlert's detail request and refreshLayout's
 * shelf query share its single instance, so a failure there leaves the views as they were.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import io.reactivex.functions.Consumer;

public final class BookEndRecommendLayout$NoOpErrorConsumer<T>
  implements Consumer<Throwable>
{
  public static final BookEndRecommendLayout$NoOpErrorConsumer INSTANCE = new BookEndRecommendLayout$NoOpErrorConsumer<>();
  
  @Override
  public final void accept(Throwable paramThrowable) {}
}
