/*
 * Tells which kind of tag selects UGC comments: BookCommentSelector is 0 and AiCommentTagMd5 is 1,
 * exchanged by Gson as "0" and "1".
 */
package com.bytedance.rpc.model;

public enum UgcCommentSelectTagType {
    @com.google.gson.annotations.SerializedName("0") BookCommentSelector(0),
       @com.google.gson.annotations.SerializedName("1") AiCommentTagMd5(1);

    private final int value;
    private UgcCommentSelectTagType(int value){
        this.value=value;
    }

    /**
     * Returns null for any other int, so the caller must handle unrecognized values.
     */
    public static UgcCommentSelectTagType findByValue(int value) {
        switch (value) {
            case 0:
                return BookCommentSelector;
            case 1:
                return AiCommentTagMd5;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
