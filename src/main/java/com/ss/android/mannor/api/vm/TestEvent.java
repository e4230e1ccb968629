package com.ss.android.mannor.api.vm;

import e0.w.c.k;

public final class TestEvent implements MannorEvent {
   private final String data;

   public final String getData() {
      return this.data;
   }

   /**
    * The data string must be non-null.
    */
   public TestEvent(String data) {
      super();
      k.g(data, "data");
      this.data = data;
   }
}
