/*
 * Enumerates where income comes from, User as 1 and System as 2, with int lookup both ways.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum IncomeFrom {
    @SerializedName(value = "1") User(1),
    @SerializedName(value = "2") System(2),
    ;

    private final int value;

    private IncomeFrom(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static IncomeFrom findByValue(int value) {
        switch (value) {
               case 1:
              return User;
              case 2:
              return System;
        }
        // Codes start at 1, so findByValue(0) returns null, as does any other unknown code.
        return null;
    }
}
