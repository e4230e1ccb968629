/*
 * Pairs four quality-info kinds with the codes 0 to 3; getValue returns a constant's code and
 * findByValue maps a code back to its constant.
 */
package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum NovelQualityInfoType {
   @b("0")
   NONE(0),
   /**
    * 在读比率
    */
   @b("1")
   HOT_RATE(1),
   /**
    * 阅读次数
    */
   @b("2")
   READ_COUNT(2),
   /**
    * 评分
    */
   @b("3")
   SCORE(3);

   private final int value;

   private NovelQualityInfoType(int value) {
      this.value = value;
   }

   public int getValue() {
      return value;
   }

   /**
    * The codes run from 0 without gaps, so only values outside 0–3, such as -1 or 4, fall to
    * default and give null.
    */
   public static NovelQualityInfoType findByValue(int value) {
      switch (value) {
         case 0:
            return NONE;
         case 1:
            return HOT_RATE;
         case 2:
            return READ_COUNT;
         case 3:
            return SCORE;
         default:
            return null;
      }
   }
}
