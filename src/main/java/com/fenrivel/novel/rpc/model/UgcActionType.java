/*
 * Enumerates sixteen user actions on content, coded 1 to 16; Gson writes each constant as its
 * SerializedName string, which matches its code, and findByValue with getValue convert between
 * code and constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;


@RpcKeep
public enum UgcActionType {
    @SerializedName("1")
    Dislike(1),
    @SerializedName("2")
    CancelDislike(2),
    @SerializedName("3")
    Like(3),
    @SerializedName("4")
    CancelLike(4),
    @SerializedName("5")
    Create(5),
    @SerializedName("6")
    Reply(6),
    @SerializedName("7")
    Digg(7),
    @SerializedName("8")
    Agree(8),
    @SerializedName("9")
    CancelAgree(9),
    @SerializedName("10")
    Disagree(10),
    @SerializedName("11")
    CancelDisagree(11),
    @SerializedName("12")
    Follow(12),
    @SerializedName("13")
    Urge(13),
    /**
     * UnDigg is 14 while Digg is 7, so an undo code cannot be worked out from its action's code by
     * arithmetic; look each one up.
     */
    @SerializedName("14")
    UnDigg(14),
    @SerializedName("15")
    UnFollow(15),
    @SerializedName("16")
    Vote(16);

    /**
     * Fixed per constant and equal to its SerializedName string; keep both in step when adding
     * constants.
     */
    private final int value;
    private UgcActionType(int value) {
        this.value = value;
    }

    /**
     * Maps a code to its constant through the switch; 0, 17 or any code outside 1 to 16 returns
     * null rather than throwing.
     */
    public static UgcActionType findByValue(int value) { 
        switch (value) {
            case 1:
                return Dislike;
            case 2:
                return CancelDislike;
            case 3:
                return Like;
            case 4:
                return CancelLike;
            case 5:
                return Create;
            case 6:
                return Reply;
            case 7:
                return Digg;
            case 8:
                return Agree;
            case 9:
                return CancelAgree;
            case 10:
                return Disagree;
            case 11:
                return CancelDisagree;
            case 12:
                return Follow;
            case 13:
                return Urge;
            case 14:
                return UnDigg;
            case 15:
                return UnFollow;
            case 16:
                return Vote;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
