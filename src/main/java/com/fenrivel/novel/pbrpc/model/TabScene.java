/*
 * Maps tab scenes to fixed int codes from -1 to 2, each constant tagged with a FieldName string
 * equal to its code, and findByValue turns a code back into its constant.
 */
package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.FieldName;

@RpcKeep
public enum TabScene {
    @FieldName("-1")
    Unkown(-1),
    @FieldName("0")
    Novel(0),
    @FieldName("1")
    Comic(1),
    @FieldName("2")
    BottomCategory(2);

    private final int value;

    private TabScene(int value) {
        this.value = value;
    }

    /**
     * Codes with no matching case, such as 3 or -2, reach the default branch and return null, so
     * callers must check for null.
     */
    public static TabScene findByValue(int value) {
        switch (value) {
            case -1:
                return Unkown;
            case 0:
                return Novel;
            case 1:
                return Comic;
            case 2:
                return BottomCategory;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
