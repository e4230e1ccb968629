/*
 * Defines a two-valued user type, code 0 for NEW_USER and code 1 for OLD_USER, converted through
 * getValue and findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum NovelNewUserType {
   @SerializedName("0")
   NEW_USER(0),
   /**
    * 老用户
    */
   @SerializedName("1")
   OLD_USER(1);

   private final int value;

   private NovelNewUserType(int value) {
      this.value = value;
   }

   public int getValue() {
      return value;
   }

   /**
    * Any int other than 0 or 1, such as 2, gives null rather than falling back to a default type.
    */
   public static NovelNewUserType findByValue(int value) {
      switch (value) {
         case 0:
            return NEW_USER;
         case 1:
            return OLD_USER;
         default:
            return null;
      }
   }
}
