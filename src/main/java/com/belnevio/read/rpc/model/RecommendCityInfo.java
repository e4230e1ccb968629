/*
 * Carries a resolved location: geoname IDs from country down to village, city and district codes,
 * names, coordinates as strings and a last-time value. Gson maps each field from a PascalCase key.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RecommendCityInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * This is a list of boxed Longs, so it stays null when the key is missing, while the long
     * fields below stay 0.
     */
    @SerializedName(value = "SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;

    @SerializedName(value = "CountryGeonameID")
    public long countryGeonameID;

    @SerializedName(value = "District")
    public String district;

    @SerializedName(value = "DistrictGeonameID")
    public long districtGeonameID;

    @SerializedName(value = "City")
    public String city;

    @SerializedName(value = "CityGeonameID")
    public long cityGeonameID;

    @SerializedName(value = "TownGeonameID")
    public long townGeonameID;

    @SerializedName(value = "VillageGeonameID")
    public long villageGeonameID;

    @SerializedName(value = "CityCode")
    public long cityCode;

    @SerializedName(value = "DistrictCode")
    public long districtCode;

    /**
     * Coordinates arrive as text, and nothing here parses them into numbers.
     */
    @SerializedName(value = "Longitude")
    public String longitude;

    @SerializedName(value = "Latitude")
    public String latitude;

    @SerializedName(value = "LastTime")
    public long lastTime;
}
