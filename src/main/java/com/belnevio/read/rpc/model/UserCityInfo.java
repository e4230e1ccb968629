package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UserCityInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    @b("SubdivisionGeonameID")
    public List<Long> subdivisionGeonameID;
    @b("CityGeonameID")
    public long cityGeonameID;
    @b("TownGeonameID")
    public long townGeonameID;
    @b("VillageGeonameID")
    public long villageGeonameID;
    @b("Code")
    public long code;
    @b("City")
    public String city;
    @b("DistrictGeonameID")
    public long districtGeonameID;
    @b("LastTime")
    public long lastTime;
    @b("CountryGeonameID")
    public long countryGeonameID;
}
