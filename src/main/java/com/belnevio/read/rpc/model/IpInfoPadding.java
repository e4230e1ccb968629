/*
 * Smaller city record placed beside IpInfo in GetLocationInfoResponse: a city name, a city code
 * and a recommended IP city name.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class IpInfoPadding implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName(value = "City")
    public String city;
    /**
     * A long like IpInfo's CityCode; 0 when absent.
     */
    @SerializedName(value = "CityCode")
    public long cityCode;
    @SerializedName(value = "RecommendIPCity")
    public String recommendIPCity;
}
