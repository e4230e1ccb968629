/*
 * Location data for one user IP: geoname ids from country down to village, country and city names
 * and codes, coordinates, carrier and owner, and an upload time. Keys are capitalized as the
 * annotations set them.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class IpInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName(value = "UserIp")
    public String userIp;
    /**
     * Each single-level geoname id is a primitive long that reads 0 when its key is absent.
     */
    @SerializedName(value = "CountryGeonameID")
    public long countryGeonameID;
    @SerializedName(value = "DistrictGeonameID")
    public long districtGeonameID;
    /**
     * Subdivisions come as a list of Long ids, since there can be several levels, and the list
     * stays null when absent.
     */
    @SerializedName(value = "SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;
    @SerializedName(value = "CityGeonameID")
    public long cityGeonameID;
    @SerializedName(value = "TownGeonameID")
    public long townGeonameID;
    @SerializedName(value = "VillageGeonameID")
    public long villageGeonameID;
    @SerializedName(value = "CountryCode")
    public String countryCode;
    @SerializedName(value = "Country")
    public String country;
    /**
     * Latitude and longitude arrive as strings, so they must be parsed before any numeric use.
     */
    @SerializedName(value = "Latitude")
    public String latitude;
    @SerializedName(value = "Longitude")
    public String longitude;
    @SerializedName(value = "CityCode")
    public long cityCode;
    @SerializedName(value = "City")
    public String city;
    @SerializedName(value = "Province")
    public String province;
    @SerializedName(value = "Carrier")
    public String carrier;
    @SerializedName(value = "Owner")
    public String owner;
    /**
     * Primitive long, so it reads 0 when UploadTime is missing.
     */
    @SerializedName(value = "UploadTime")
    public long uploadTime;
}
