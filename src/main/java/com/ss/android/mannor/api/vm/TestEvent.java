/*
 * MannorEvent that carries one string payload. The constructor throws on null, so getData never
 * returns null.
 */
package com.ss.android.mannor.api.vm;

import kotlin.jvm.internal.Intrinsics;

public final class TestEvent implements MannorEvent {
   private final String data;

   public final String getData() {
      return this.data;
   }

   public TestEvent(String data) {
      super();
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
   }
}
