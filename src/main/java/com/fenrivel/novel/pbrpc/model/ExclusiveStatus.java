package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * 书本独家状态
 */
@RpcKeep
public enum ExclusiveStatus {
    /**
     * 非独家
     */
    @b("0")
    NO(0),
    /**
     * 独家
     */
    @b("1")
    YES(1),
    /**
     * Only 0 and 1 are defined. Any other number decodes to null.
     */
    ;


    private final int value;

    ExclusiveStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for values other than 0 and 1. It does not default to NO.
     */
    public static ExclusiveStatus findByValue(int value) {
        switch (value) {
            case 0: return NO;
            case 1: return YES;
            default:
                return null;
        }
    }
}
