package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum NovelDevicePlatform {
   @b("0")
   IOS(0),
   @b("1")
   ANDROID(1);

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
