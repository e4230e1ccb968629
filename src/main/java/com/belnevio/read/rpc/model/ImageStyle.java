/*
 * Enumerates image styles Origin, Vertical, Square and Horizontal with int codes 0 to 3,
 * convertible both ways through getValue and findByValue.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum ImageStyle {
    @SerializedName(value = "0") Origin(0),
    @SerializedName(value = "1") Vertical(1),
    @SerializedName(value = "2") Square(2),
    @SerializedName(value = "3") Horizontal(3),
    ;

    private final int value;

    private ImageStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ImageStyle findByValue(int value) {
        switch (value) {
               case 0:
              return Origin;
              case 1:
              return Vertical;
              case 2:
              return Square;
              case 3:
              return Horizontal;
        }
        // Codes outside 0 to 3 fall through to null, so findByValue(4) returns null and callers
        // need a null check.
        return null;
    }
}
