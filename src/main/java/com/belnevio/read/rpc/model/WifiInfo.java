/*
 * Describes one Wi-Fi network by SSID, BSSID and RSSI, with a flag for whether it is the current
 * one.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class WifiInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("SSID")
    public String sSID;
    @SerializedName("BSSID")
    public String bSSID;
    @SerializedName("RSSI")
    public long rSSI;
    @SerializedName("IsCurrent")
    public boolean isCurrent;
}
