package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import common.rpc.type.ref.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Numeric codes and GeoName ids default to 0 when the response omits them, so 0 cannot be told
 * apart from an absent value. The name fields stay null instead.
 */
@RpcKeep
public class FormatCityResponse implements Serializable {


    private static final long serialVersionUID = 0L;

    public FormatCityResponse() {}


    private static Class fieldTypeClassRef = FieldTypeRef.class;


    // 省份代码
    @b("ProvinceCode")
    public long provinceCode;

    // 城市代码
    @b("CityCode")
    public long cityCode;

    // 区代码
    @b("DistrictCode")
    public long districtCode;

    // 省份GeoName id
    @b("ProvinceGeoNameID")
    public long provinceGeoNameID;

    // 城市GeoName id
    @b("CityGeoNameID")
    public long cityGeoNameID;

    // 区GeoName id
    @b("DistrictGeoNameID")
    public long districtGeoNameID;

    // 省份
    @b("Province")
    public String province;

    // 城市
    @b("City")
    public String city;

    // 区
    @b("District")
    public String district;


}
