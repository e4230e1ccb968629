/*
 * Describes a location as GeoName objects for the country, subdivisions and city, plus bare
 * numeric GeoName ids for each level down to village.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GeoIp2Info implements Serializable {


    private static final long serialVersionUID = 0L;

    public GeoIp2Info() {}


    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("Country")
    public GeoName country;

    // 省级
    @SerializedName("Subdivisions")
    public List<GeoName> subdivisions;

    @SerializedName("City")
    public GeoName city;

    /**
     * The single-id fields are primitive longs and read as 0 when their keys are absent.
     */
    @SerializedName("DistrictGeonameID")
    public long districtGeonameID;

    @SerializedName("TownGeonameID")
    public long townGeonameID;

    @SerializedName("VillageGeonameID")
    public long villageGeonameID;

    @SerializedName("CountryGeonameID")
    public long countryGeonameID;

    /**
     * The list holds boxed Long values, so a JSON null inside the array becomes a null entry, and
     * unboxing that entry throws NullPointerException.
     */
    @SerializedName("SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;

        @SerializedName("CityGeonameID")
    public long cityGeonameID;


}
