/*
 * Maps the integer codes 0 and 1 to an RPC enum that Gson writes as the strings "0" and "1".
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum CellVisibleRefresh {
    @SerializedName("0") NONE(0),
    @SerializedName("1") REFRESH(1);

    private final int value;

    private CellVisibleRefresh(int value) {
    this.value = value;
  }

    /**
     * Any code other than 0 or 1 yields null, so callers must check the result before using it.
     */
    public static CellVisibleRefresh findByValue(int value) {
    switch (value) {
      case 0:
        return NONE;
      case 1:
        return REFRESH;
      default:
        return null;
    }
  }

    public int getValue() {
    return value;
  }
}
