/*
 * Lists three signing states with codes 1 to 3. Gson writes each constant as the digit string in
 * its @SerializedName, and findByValue turns a numeric code back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum AuthorSignStatus {
    @SerializedName("1") NotSigned(1),
    @SerializedName("2") Signing(2),
    @SerializedName("3") Signed(3);

    private final int value;

    private AuthorSignStatus(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * Codes start at 1, so 0 or any value above 3 returns null.
     */
    public static AuthorSignStatus findByValue(int value) {
        switch (value) {
            case 1: return NotSigned;
            case 2: return Signing;
            case 3: return Signed;
            default: return null;
        }
    }
}
