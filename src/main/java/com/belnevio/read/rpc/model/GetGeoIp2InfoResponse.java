/*
 * Response wrapping a single GeoIp2Info object read from the GeoIp2Info key.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetGeoIp2InfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Stays null when the reply lacks that key, so check it before reading.
     */
    @SerializedName(value = "GeoIp2Info")
    public GeoIp2Info geoIp2Info;
}
