package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * GeonameID fields are longs that read 0 when unset; SubdivisionGeonameID is a list and may be
 * null.
 */
@RpcKeep
public class IpInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b(value = "UserIp")
    public String userIp;
    @b(value = "CountryGeonameID")
    public long countryGeonameID;
    @b(value = "DistrictGeonameID")
    public long districtGeonameID;
    @b(value = "SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;
    @b(value = "CityGeonameID")
    public long cityGeonameID;
    @b(value = "TownGeonameID")
    public long townGeonameID;
    @b(value = "VillageGeonameID")
    public long villageGeonameID;
    @b(value = "CountryCode")
    public String countryCode;
    @b(value = "Country")
    public String country;
    /**
     * Latitude and Longitude are strings, not numbers; parse them before doing any math.
     */
    @b(value = "Latitude")
    public String latitude;
    @b(value = "Longitude")
    public String longitude;
    @b(value = "CityCode")
    public long cityCode;
    @b(value = "City")
    public String city;
    @b(value = "Province")
    public String province;
    @b(value = "Carrier")
    public String carrier;
    @b(value = "Owner")
    public String owner;
    @b(value = "UploadTime")
    public long uploadTime;
}
