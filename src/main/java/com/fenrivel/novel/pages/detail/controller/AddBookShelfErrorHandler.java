/*
 * Serves as the error path of an add-to-shelf request: it shows an error toast, logs the
 * throwable's message and tells the callback that the book at the stored position is not on the
 * shelf.
 */
package com.fenrivel.novel.pages.detail.controller;

import lib.novel.base.log.Logger;
import lib.novel.base.util.ToastUtils;
import io.reactivex.functions.Consumer;

public final class AddBookShelfErrorHandler implements Consumer<Throwable> {
   public final BookDetailPresenter.BookShelfChangeCallback callback;
   public final int position;

   @Override
   public final void accept(Throwable throwable) {
      ToastUtils.show(2131624495);
      Logger.e("add bookshelf fail:" + throwable.getMessage());
      this.callback.onBookShelfStateChanged(this.position, false);
   }

   public AddBookShelfErrorHandler(BookDetailPresenter.BookShelfChangeCallback callback, int position) {
      this.callback = callback;
      this.position = position;
   }
}
