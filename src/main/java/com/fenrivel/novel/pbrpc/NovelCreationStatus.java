/*
 * Wire protobuf enum for a creation status, with wire numbers 0, 1 and 3. getValue supplies the
 * number when encoding. The nested adapter decodes by delegating to the static fromValue, so
 * encoding and decoding share one mapping.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NovelCreationStatus implements WireEnum {
    End(0),
    Loading(1),
    TodayUpdate(3);

    /**
     * Shared adapter instance that Wire uses to read and write this enum in protobuf messages.
     */
    public static final ProtoAdapter<NovelCreationStatus> ADAPTER =
            new ProtoAdapter_NovelCreationStatus();

    private final int value;

    NovelCreationStatus(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static NovelCreationStatus fromValue(int value) {
        switch(value) {
            case 0: return End;
            case 1: return Loading;
            case 3: return TodayUpdate;
            // Any other number, for example 2, yields null rather than a constant.
            default: return null;
        }
    }

    public static final class ProtoAdapter_NovelCreationStatus
            extends EnumAdapter<NovelCreationStatus> {
        public ProtoAdapter_NovelCreationStatus() {
            super(NovelCreationStatus.class);
        }

        @Override
        public NovelCreationStatus fromValue(int value) {
            // Delegates so that the adapter and direct callers resolve numbers identically.
            return NovelCreationStatus.fromValue(value);
        }
    }
}
