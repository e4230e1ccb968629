/*
 * Lists radio types for protobuf use, each constant bound to a fixed wire number from 0 to 4, with
 * a Wire adapter that maps numbers back to constants.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum RadioType
        implements WireEnum {
    /**
     * The numbers given here, not the declaration order, are what goes on the wire, so they must
     * stay unchanged.
     */
    UNKNOWN(0),
    GSM(1),
    CDMA(2),
    WCDMA(3),
    LTE(4);

    public static final ProtoAdapter<RadioType> ADAPTER = new ProtoAdapter_RadioType();

    private final int value;

    private RadioType(int value)
    {
        this.value = value;
    }

    @Override
    public int getValue()
    {
        return value;
    }

    /**
     * Returns null for any number outside 0 to 4, and the adapter relies on that null to report an
     * unknown value instead of picking a constant.
     */
    public static RadioType fromValue(int value)
    {
        switch (value) {
            case 0: return UNKNOWN;
            case 1: return GSM;
            case 2: return CDMA;
            case 3: return WCDMA;
            case 4: return LTE;
            default: return null;
        }
    }

    public static final class ProtoAdapter_RadioType extends EnumAdapter<RadioType>
    {
        public ProtoAdapter_RadioType()
        {
            super(RadioType.class);
        }

        @Override
        public RadioType fromValue(int value)
        {
            return RadioType.fromValue(value);
        }
    }
}
