/*
 * Names three secondary-info strategies numbered 0 to 2; Gson reads and writes them as the strings
 * "0" to "2", getValue gives the int, and findByValue turns an int back into a constant.
 */
package com.bytedance.rpc.model;

public enum SecondaryInfoStrategyType {
    @com.google.gson.annotations.SerializedName("0") PreNFromZero(0),
       @com.google.gson.annotations.SerializedName("1") PreNFromPlay(1),
       @com.google.gson.annotations.SerializedName("2") TargetItemList(2);

    private final int value;
    private SecondaryInfoStrategyType(int value){
        this.value=value;
    }

    /**
     * Returns null for any other int, for example 3.
     */
    public static SecondaryInfoStrategyType findByValue(int value) {
        switch (value) {
            case 0:
                return PreNFromZero;
            case 1:
                return PreNFromPlay;
            case 2:
                return TargetItemList;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
