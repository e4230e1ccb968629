/*
 * Protobuf enum mapping wire numbers 0 and 1 to Unknown and IBeacon; ADAPTER reads and writes it
 * through fromValue and getValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BeaconType implements WireEnum {
    Unknown(0),

    IBeacon(1);

    public static final ProtoAdapter<BeaconType> ADAPTER = new ProtoAdapter_BeaconType();

    private final int value;

    BeaconType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null for any number other than 0 or 1, so callers must handle a null result.
     */
    public static BeaconType fromValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return IBeacon;
            default:
                return null;
        }
    }

    public static final class ProtoAdapter_BeaconType extends EnumAdapter<BeaconType> {
        public ProtoAdapter_BeaconType() {
            super(BeaconType.class);
        }

        @Override
        public BeaconType fromValue(int value) {
            return BeaconType.fromValue(value);
        }
    }
}
