package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum UgcActionType {
    @b("1")
    Dislike(1),
    @b("2")
    CancelDislike(2),
    @b("3")
    Like(3),
    @b("4")
    CancelLike(4),
    @b("5")
    Create(5),
    @b("6")
    Reply(6),
    @b("7")
    Digg(7),
    @b("8")
    Agree(8),
    @b("9")
    CancelAgree(9),
    @b("10")
    Disagree(10),
    @b("11")
    CancelDisagree(11),
    @b("12")
    Follow(12),
    @b("13")
    Urge(13),
    @b("14")
    UnDigg(14),
    @b("15")
    UnFollow(15),
    @b("16")
    Vote(16);

    private final int value;
    /**
     * The int passed here is the one getValue returns; it must match the string in the constant's
     * annotation so both mappings agree.
     */
    private UgcActionType(int value) {
        this.value = value;
    }

    /**
     * Returns null for anything outside 1 to 16, including 0, which no constant uses. The cases
     * must stay in step with the constructor values, since each number is written twice.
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
