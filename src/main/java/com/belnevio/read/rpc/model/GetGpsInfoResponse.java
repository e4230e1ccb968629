/*
 * Response holding the GPS record for the requested device under the GpsInfo key.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetGpsInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Same DeviceGpsInfo type as the GpsInfo section of GetLocationInfoResponse; null when absent.
     */
    @SerializedName(value = "GpsInfo")
    public DeviceGpsInfo gpsInfo;
}
