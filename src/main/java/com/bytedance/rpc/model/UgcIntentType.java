/*
 * Classifies the intent of UGC content into five kinds numbered 0 to 4, from Other through
 * Derivative; Gson writes each as its number in string form, getValue returns the int, and
 * findByValue reverses it.
 */
package com.bytedance.rpc.model;

public enum UgcIntentType {
    @com.google.gson.annotations.SerializedName("0") Other(0),
       @com.google.gson.annotations.SerializedName("1") PushBook(1),
       @com.google.gson.annotations.SerializedName("2") SeekBook(2),
       @com.google.gson.annotations.SerializedName("3") Discuss(3),
       @com.google.gson.annotations.SerializedName("4") Derivative(4);

    private final int value;
    private UgcIntentType(int value){
        this.value=value;
    }

    /**
     * Returns null for any int outside 0 to 4 rather than Other, so unknown values are not folded
     * into Other.
     */
    public static UgcIntentType findByValue(int value) {
        switch (value) {
            case 0:
                return Other;
            case 1:
                return PushBook;
            case 2:
                return SeekBook;
            case 3:
                return Discuss;
            case 4:
                return Derivative;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
