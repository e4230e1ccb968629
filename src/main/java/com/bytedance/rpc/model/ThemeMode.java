/*
 * Names the two theme modes, Dark as 0 and Light as 1; Gson uses the strings "0" and "1", and
 * findByValue gives null for any other int.
 */
package com.bytedance.rpc.model;

public enum ThemeMode {
    @com.google.gson.annotations.SerializedName("0") Dark(0),
       @com.google.gson.annotations.SerializedName("1") Light(1);

    private final int value;
    private ThemeMode(int value){
        this.value=value;
    }

    public static ThemeMode findByValue(int value) {
        switch (value) {
            case 0:
                return Dark;
            case 1:
                return Light;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
