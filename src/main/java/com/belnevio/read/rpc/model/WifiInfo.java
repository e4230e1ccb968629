package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;

/**
 * A Wi-Fi scan entry; field names keep the capitalised wire keys.
 */
@RpcKeep
public class WifiInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("SSID")
    public String sSID;
    @b("BSSID")
    public String bSSID;
    /**
     * Signal strength is held in a long.
     */
    @b("RSSI")
    public long rSSI;
    @b("IsCurrent")
    public boolean isCurrent;
}
