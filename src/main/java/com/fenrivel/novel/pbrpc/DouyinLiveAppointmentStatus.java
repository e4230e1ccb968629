/*
 * Lists the three states of a live-broadcast appointment as protobuf enum constants with wire
 * numbers 0 to 2, plus the adapter that maps those numbers back to constants during decoding.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum DouyinLiveAppointmentStatus implements WireEnum {
    /**
     * 抖音直播预约状态-未开播
     */
    NotStarted(0),

    /**
     * 直播中
     */
    Living(1),

    /**
     * 已结束
     */
    Closed(2);

    public static final ProtoAdapter<DouyinLiveAppointmentStatus> ADAPTER = new ProtoAdapter_DouyinLiveAppointmentStatus();

    private final int value;

    DouyinLiveAppointmentStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 2, such as 3; the adapter below hands that null to
     * its base class, which reports an unknown constant.
     */
    public static DouyinLiveAppointmentStatus fromValue(int value) {
        switch(value) {
            case 0: return NotStarted;
            case 1: return Living;
            case 2: return Closed;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static final class ProtoAdapter_DouyinLiveAppointmentStatus extends EnumAdapter<DouyinLiveAppointmentStatus> {
        public ProtoAdapter_DouyinLiveAppointmentStatus() {
            super(DouyinLiveAppointmentStatus.class);
        }

        @Override
        public DouyinLiveAppointmentStatus fromValue(int value) {
            return DouyinLiveAppointmentStatus.fromValue(value);
        }
    }
}
