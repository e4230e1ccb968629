package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class RecommendCityInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * The only list field; it can hold several ids where the other GeonameID fields hold one.
     */
    @b(value = "SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;

    @b(value = "CountryGeonameID")
    public long countryGeonameID;

    @b(value = "District")
    public String district;

    @b(value = "DistrictGeonameID")
    public long districtGeonameID;

    @b(value = "City")
    public String city;

    @b(value = "CityGeonameID")
    public long cityGeonameID;

    @b(value = "TownGeonameID")
    public long townGeonameID;

    @b(value = "VillageGeonameID")
    public long villageGeonameID;

    @b(value = "CityCode")
    public long cityCode;

    @b(value = "DistrictCode")
    public long districtCode;

    /**
     * Coordinates are carried as strings, not numbers, so parse them before any arithmetic.
     */
    @b(value = "Longitude")
    public String longitude;

    @b(value = "Latitude")
    public String latitude;

    /**
     * Wire keys are capitalized, unlike the snake_case keys in the reader models.
     */
    @b(value = "LastTime")
    public long lastTime;
}
