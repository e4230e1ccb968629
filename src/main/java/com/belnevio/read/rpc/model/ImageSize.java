/*
 * Enumerates image sizes from Origin through Thumb, each tied to an int code that getValue returns
 * and findByValue maps back.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum ImageSize {
    /**
     * Gson writes and reads each constant as its code in quotes, such as Medium as "2".
     */
    @SerializedName(value = "0") Origin(0),
    @SerializedName(value = "1") Large(1),
    @SerializedName(value = "2") Medium(2),
    @SerializedName(value = "3") Small(3),
    @SerializedName(value = "4") Thumb(4),
    ;

    private final int value;

    private ImageSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ImageSize findByValue(int value) {
        switch (value) {
               case 0:
              return Origin;
              case 1:
              return Large;
              case 2:
              return Medium;
              case 3:
              return Small;
              case 4:
              return Thumb;
        }
        // Any code outside 0 to 4, such as 5 or -1, falls through to here and returns null.
        return null;
    }
}
