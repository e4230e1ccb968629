/*
 * Location record bound to JSON by Gson under capitalized keys such as "Latitude" and "LocTime",
 * which differ in case from the Java field names. Latitude and longitude are kept as strings, not
 * numbers, so any numeric parsing is left to callers.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OriginGpsInfo implements Serializable {

    @SerializedName("Latitude")
    public String latitude;

    @SerializedName("Longitude")
    public String longitude;

    @SerializedName("Address")
    public String address;

    @SerializedName("Country")
    public String country;

    @SerializedName("Province")
    public String province;

    @SerializedName("City")
    public String city;

    @SerializedName("LocTime")
    public long locTime;

    @SerializedName("District")
    public String district;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    private static final long serialVersionUID = 0L;

}
