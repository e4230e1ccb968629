/*
 * RPC enum whose codes start at 1, not 0: ShowInOpen is 1 and ShowInTips is 2, serialized as the
 * strings "1" and "2".
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum DisclaimerShowType {
    @SerializedName("1") ShowInOpen(1),
    @SerializedName("2") ShowInTips(2);

    private final int value;

    private DisclaimerShowType(int value) {
    this.value = value;
  }

    /**
     * findByValue(0) returns null, since 0 is not a code here.
     */
    public static DisclaimerShowType findByValue(int value) {
    switch (value) {
      case 1:
        return ShowInOpen;
      case 2:
        return ShowInTips;
      default:
        return null;
    }
  }

    public int getValue() {
    return value;
  }
}
