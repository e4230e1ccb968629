package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum VipType {
    @b("1")
    VIP_MONTH(1),
    @b("2")
    VIP_YEAR(2);

    private final int value;
    private VipType(int value) {
        this.value = value;
    }

    /**
     * Only 1 and 2 resolve; every other int, including 0, returns null.
     */
    public static VipType findByValue(int value) { 
        switch (value) {
            case 1:
                return VIP_MONTH;
            case 2:
                return VIP_YEAR;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
