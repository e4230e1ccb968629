package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

/**
 * Wire values start at 1, so 0 has no constant.
 */
@RpcKeep
public enum AuthorSignStatus {
    @b("1") NotSigned(1),
    @b("2") Signing(2),
    @b("3") Signed(3);

    private final int value;

    private AuthorSignStatus(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * Returns null for any value outside 1 to 3, so callers must check for null.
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
