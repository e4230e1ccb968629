/*
 * Location record whose JSON keys are capitalized names, unlike the snake_case keys of most other
 * models. Coordinates and place names are strings, while geoname ids, codes and times are longs.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class DeviceGpsInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Longitude and latitude are strings, so any numeric use requires the caller to parse them.
     */
    @SerializedName("Longitude")
    public String longitude;

    @SerializedName("Latitude")
    public String latitude;

    @SerializedName("Country")
    public String country;

    @SerializedName("Province")
    public String province;

    @SerializedName("City")
    public String city;

    @SerializedName("District")
    public String district;

    @SerializedName("Address")
    public String address;

    @SerializedName("CountryGeonameID")
    public long countryGeonameID;

    @SerializedName("CityGeonameID")
    public long cityGeonameID;

    @SerializedName("DistrictGeonameID")
    public long districtGeonameID;

    @SerializedName("VillageGeonameID")
    public long villageGeonameID;

    @SerializedName("TownGeonameID")
    public long townGeonameID;

    /**
     * LocTime and UploadTime default to 0 when absent.
     */
    @SerializedName("LocTime")
    public long locTime;

    @SerializedName("UploadTime")
    public long uploadTime;

    @SerializedName("DistrictCode")
    public long districtCode;

    /**
     * The only list field here; it is null when missing and holds boxed Long values, so its
     * elements may be null too.
     */
    @SerializedName("SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;

    @SerializedName("CityCode")
    public long cityCode;
}
