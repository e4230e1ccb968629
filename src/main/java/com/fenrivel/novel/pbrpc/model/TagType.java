package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.o.e.v.FieldName;

/**
 * Tag category values from 1 to 3.
 */
@RpcKeep
public enum TagType {
    @FieldName("1")
    General(1),
    @FieldName("2")
    Category(2),
    @FieldName("3")
    Gender(3);

    private final int value;

    private TagType(int value) {
        this.value = value;
    }

    /**
     * Values outside 1 to 3 return null.
     */
    public static TagType findByValue(int value) {
        switch (value) {
            case 1:
                return General;
            case 2:
                return Category;
            case 3:
                return Gender;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
