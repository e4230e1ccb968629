package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum VipStatusType {
    @b("0")
    NONE(0),
    @b("1")
    CANCEL(1),
    @b("2")
    SUBSCRIPTION(2),
    @b("3")
    ONCE(3),
    @b("4")
    REPEAT(4);

    private final int value;
    private VipStatusType(int value) {
        this.value = value;
    }

    /**
     * Lookup from wire value; 0 maps to NONE, a real constant, while unknown numbers such as 5 or
     * -1 give null.
     */
    public static VipStatusType findByValue(int value) { 
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return CANCEL;
            case 2:
                return SUBSCRIPTION;
            case 3:
                return ONCE;
            case 4:
                return REPEAT;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
