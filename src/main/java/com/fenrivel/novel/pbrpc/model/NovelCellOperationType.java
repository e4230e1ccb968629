/*
 * Maps the three cell operation types to codes 0, 1 and 2; findByValue turns a code back into its
 * constant.
 */
package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.b;

@RpcKeep
public enum NovelCellOperationType {
    @b("0")
    NONE(0),
    @b("1")
    MORE(1),
    @b("2")
    REFRESH(2);

    private final int value;

    NovelCellOperationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NovelCellOperationType findByValue(int value) {
        switch (value) {
            case 0:
                return NONE;

            case 1:
                return MORE;

            case 2:
                return REFRESH;

            // Any other code returns null, not NONE.
            default:
                return null;
        }
    }
}
