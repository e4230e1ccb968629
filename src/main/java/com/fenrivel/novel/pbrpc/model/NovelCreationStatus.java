/*
 * Maps status codes 0, 1 and 3 to constants in both directions through getValue and findByValue;
 * the annotation string on each constant repeats its code.
 */
package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum NovelCreationStatus {
   @b("0")
   End(0),
   @b("1")
   Loading(1),
   @b("3")
   TodayUpdate(3);

   private final int value;

   private NovelCreationStatus(int value) {
      this.value = value;
   }

   public int getValue() {
      return value;
   }

   /**
    * Code 2 has no constant, so findByValue(2) returns null, as does any other code that is not
    * listed.
    */
   public static NovelCreationStatus findByValue(int value) {
      switch (value) {
         case 0:
            return End;
         case 1:
            return Loading;
         case 3:
            return TodayUpdate;
         default:
            return null;
      }
   }
}
