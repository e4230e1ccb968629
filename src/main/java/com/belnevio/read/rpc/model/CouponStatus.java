/*
 * Three-state RPC enum whose constants carry the int codes 0, 1 and 2 and are named "0", "1" and
 * "2" in JSON.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum CouponStatus {
    @SerializedName("0") Available(0),
    @SerializedName("1") Used(1),
    @SerializedName("2") Freeze(2);

    private final int value;

    private CouponStatus(int value) {
    this.value = value;
  }

    /**
     * Returns null for any code outside 0 to 2, for example 3 or -1.
     */
    public static CouponStatus findByValue(int value) {
    switch (value) {
      case 0:
        return Available;
      case 1:
        return Used;
      case 2:
        return Freeze;
      default:
        return null;
    }
  }

    public int getValue() {
    return value;
  }
}
