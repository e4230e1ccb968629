/*
 * Labels the kinds of novel tag dimension with integer codes, each also written as its JSON name,
 * and findByValue maps a received code back to its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum NovelDimensionEnum {
   /**
    * 题材/类型标签
    */
   @SerializedName("1")
   TOPIC(1),
   /**
    * 人物
    */
   @SerializedName("2")
   ROLE(2),
   /**
    * 情节/套路
    */
   @SerializedName("3")
   PLOT(3),
   /**
    * 其他
    */
   @SerializedName("10")
   OTHER(10);

   /**
    * The codes jump from 3 to 10, so this is not the ordinal: OTHER has ordinal 3 but value 10.
    */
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
