/*
 * City-level location record holding geoname ids from country down to village, plus a city name, a
 * code and a last time, all under PascalCase keys.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UserCityInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * Subdivision ids come as a list of boxed Longs, the only multi-valued field; the other ids
     * are single longs that decode as 0 when absent.
     */
    @SerializedName("SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;
    @SerializedName("CityGeonameID")
    public long cityGeonameID;
    @SerializedName("TownGeonameID")
    public long townGeonameID;
    @SerializedName("VillageGeonameID")
    public long villageGeonameID;
    @SerializedName("Code")
    public long code;
    @SerializedName("City")
    public String city;
    @SerializedName("DistrictGeonameID")
    public long districtGeonameID;
    @SerializedName("LastTime")
    public long lastTime;
    @SerializedName("CountryGeonameID")
    public long countryGeonameID;
}
