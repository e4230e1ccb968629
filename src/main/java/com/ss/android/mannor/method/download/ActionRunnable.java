/*
 * Wraps a Kotlin Function0 as a Runnable for Handler posting; run invokes it and requires a
 * non-null result.
 */
package com.ss.android.mannor.method.download;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
  private final Function0 action;

  public ActionRunnable(Function0 action) {
    this.action = action;
  }

  public final void run() {
    Intrinsics.checkNotNullExpressionValue(this.action.invoke(), "invoke(...)");
  }
}
