package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;

@RpcKeep
public enum UseStatus {
    @b("0")
    OfflineStatus(0),
    @b("1")
    OnlineStatus(1),
    @b("2")
    StayToShelf(2),
    @b("3")
    DownShelf(3),
    @b("4")
    DownShelfAtDetail(4);

    private final int value;

    UseStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Covers 0 through 4. Any other value returns null, so the switch must grow with each new
     * constant.
     */
    public static UseStatus findByValue(int value) {
        switch (value) {
            case 0:
                return OfflineStatus;
            case 1:
                return OnlineStatus;
            case 2:
                return StayToShelf;
            case 3:
                return DownShelf;
            case 4:
                return DownShelfAtDetail;
            default:
                return null;
        }
    }
}
