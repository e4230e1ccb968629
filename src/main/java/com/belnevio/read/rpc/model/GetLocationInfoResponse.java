/*
 * Response bundling every location source the service returns: IP data, a padding record, GeoIP2
 * data, GPS data, and recommended and user city entries. Each section stays null when its key is
 * absent, so readers must check each one on its own.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetLocationInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName(value = "IpInfo")
    public IpInfo ipInfo;
    @SerializedName(value = "IpInfoPadding")
    public IpInfoPadding ipInfoPadding;
    @SerializedName(value = "GeoIp2Info")
    public GeoIp2Info geoIp2Info;
    @SerializedName(value = "GpsInfo")
    public DeviceGpsInfo gpsInfo;
    @SerializedName(value = "RecommendCity")
    public RecommendCityInfo recommendCity;
    @SerializedName(value = "UserCity")
    public UserCityInfo userCity;
}
