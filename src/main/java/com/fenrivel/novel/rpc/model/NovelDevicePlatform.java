/*
 * Pairs each device platform with a fixed integer code, also used as its JSON name, and
 * findByValue maps a received code back to its constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum NovelDevicePlatform {
   @SerializedName("0")
   IOS(0),
   @SerializedName("1")
   ANDROID(1);

   /**
    * getValue returns this code, which equals the constant's annotation string read as a number.
    */
   private final int value;

   private NovelDevicePlatform(int value) {
      this.value = value;
   }

   public int getValue() {
      return value;
   }

   /**
    * Only 0 and 1 resolve; any other platform code returns null, not a default platform.
    */
   public static NovelDevicePlatform findByValue(int value) {
      switch (value) {
         case 0:
            return IOS;
         case 1:
            return ANDROID;
         default:
            return null;
      }
   }
}
