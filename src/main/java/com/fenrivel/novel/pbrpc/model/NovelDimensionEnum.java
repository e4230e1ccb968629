package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum NovelDimensionEnum {
   /**
    * 题材/类型标签
    */
   @b("1")
   TOPIC(1),
   /**
    * 人物
    */
   @b("2")
   ROLE(2),
   /**
    * 情节/套路
    */
   @b("3")
   PLOT(3),
   /**
    * 其他
    */
   @b("10")
   OTHER(10);

   private final int value;

   private NovelDimensionEnum(int value) {
      this.value = value;
   }

   public int getValue() {
      return value;
   }

   /**
    * Resolves 1, 2, 3 and 10; 0 is not a member here and returns null.
    */
   public static NovelDimensionEnum findByValue(int value) {
      switch (value) {
         case 1:
            return TOPIC;
         case 2:
            return ROLE;
         case 3:
            return PLOT;
         case 10:
            return OTHER;
         default:
            return null;
      }
   }
}
