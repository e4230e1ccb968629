package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import common.rpc.type.ref.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * Subdivisions and SubdivisionGeonameID are lists. The other geoname ids are single longs that
 * read 0 when missing.
 */
@RpcKeep
public class GeoIp2Info implements Serializable {


    private static final long serialVersionUID = 0L;

    public GeoIp2Info() {}


    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("Country")
    public GeoName country;

    // 省级
    @b("Subdivisions")
    public List<GeoName> subdivisions;

    @b("City")
    public GeoName city;

    @b("DistrictGeonameID")
    public long districtGeonameID;

    @b("TownGeonameID")
    public long townGeonameID;

    @b("VillageGeonameID")
    public long villageGeonameID;

    @b("CountryGeonameID")
    public long countryGeonameID;

    /**
     * Boxed Long elements may hold null. Unboxing such an element throws NullPointerException.
     */
    @b("SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;

        @b("CityGeonameID")
    public long cityGeonameID;


}
