package com.fenrivel.novel.feature.ug.floatingview.ui;

import io.reactivex.functions.Consumer;

/**
 * Error consumer for the task requests that drops every error it gets.
 */
public final class IgnoreErrorConsumer<T> implements Consumer {
   public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

   // Errors of the task request are dropped.
   @Override
   public void accept(Object o) {
      Throwable throwable = (Throwable) o;
   }
}
