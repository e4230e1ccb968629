package com.fenrivel.novel.feature.ug.floatingview.ui;

import u1.a.f0.g_2;

/**
 * Error consumer for the task requests that drops every error it gets.
 */
public final class IgnoreErrorConsumer<T> implements g_2 {
   public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

   // Errors of the task request are dropped.
   @Override
   public void accept(Object o) {
      Throwable throwable = (Throwable) o;
   }
}
