/*
 * Error handler for the add-to-library request that bindActionButtons starts. It ignores the
 * throwable and shows one fixed toast, and one shared instance serves every click.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import io.reactivex.functions.Consumer;

import lib.novel.base.util.ToastUtils;
public final class BookEndRecommendLayout$AddLibraryErrorConsumer<T>
  implements Consumer<Throwable>
{
  public static final BookEndRecommendLayout$AddLibraryErrorConsumer INSTANCE = new BookEndRecommendLayout$AddLibraryErrorConsumer<>();
  
  @Override
  public final void accept(Throwable paramThrowable)
  {
    ToastUtils.show(2131624495);
  }
}
