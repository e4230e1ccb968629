/*
 * Two add types with codes 1 and 2. Gson uses them as an enum written as digit strings, and Wire
 * uses them through ADAPTER.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.annotation.RpcKeep;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;


@RpcKeep
public enum BookshelfAddType implements WireEnum {
    @SerializedName("1") USER(1),
    @SerializedName("2") EMBED(2);

    /** The Wire form, for the pbrpc messages that carry it. */
    public static final ProtoAdapter<BookshelfAddType> ADAPTER = new EnumAdapter<BookshelfAddType>(BookshelfAddType.class) {
        @Override
        protected BookshelfAddType fromValue(int value) {
            // Delegates to findByValue, so 0 or any code other than 1 and 2 gives null, which
            // Wire's EnumAdapter reports as an unknown constant while decoding.
            return findByValue(value);
        }
    };

    private final int value;

    private BookshelfAddType(int value) {
        this.value = value;
    }

    /**
     * Wire encodes this value, not the ordinal, so USER goes out as 1 although its ordinal is 0.
     */
    @Override
    public int getValue() { return value; }

    public static BookshelfAddType findByValue(int value) {
        switch (value) {
            case 1: return USER;
            case 2: return EMBED;
            default: return null;
        }
    }
}
