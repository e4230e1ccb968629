/*
 * Defines two kinds of interaction component as a protobuf enum, click as 0 and video as 1, whose
 * adapter maps wire numbers back to constants.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum InteractionComponentType implements WireEnum {
    /**
     * 点击
     */
    Click(0),

    /**
     * 视频
     */
    InteractionComponentType_Video(1);

    public static final ProtoAdapter<InteractionComponentType> ADAPTER = new ProtoAdapter_InteractionComponentType();

    private final int value;

    InteractionComponentType(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0 or 1, for example 2, yields null, which the adapter's base class
     * turns into an unknown-constant error during decoding.
     */
    public static InteractionComponentType fromValue(int value) {
        switch(value) {
            case 0: return Click;
            case 1: return InteractionComponentType_Video;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static final class ProtoAdapter_InteractionComponentType extends EnumAdapter<InteractionComponentType> {
        public ProtoAdapter_InteractionComponentType() {
            super(InteractionComponentType.class);
        }

        @Override
        public InteractionComponentType fromValue(int value) {
            return InteractionComponentType.fromValue(value);
        }
    }
}
