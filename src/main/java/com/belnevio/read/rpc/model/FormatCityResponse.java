/*
 * Returns the province, city and district in three forms: numeric codes, GeoName ids and names,
 * each under a capitalized JSON key.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class FormatCityResponse implements Serializable {


    private static final long serialVersionUID = 0L;

    public FormatCityResponse() {}


    private static Class fieldTypeClassRef = ActorPageInfo.class;


    // 省份代码
    @SerializedName("ProvinceCode")
    public long provinceCode;

    // 城市代码
    @SerializedName("CityCode")
    public long cityCode;

    // 区代码
    @SerializedName("DistrictCode")
    public long districtCode;

    // 省份GeoName id
    @SerializedName("ProvinceGeoNameID")
    public long provinceGeoNameID;

    // 城市GeoName id
    @SerializedName("CityGeoNameID")
    public long cityGeoNameID;

    // 区GeoName id
    @SerializedName("DistrictGeoNameID")
    public long districtGeoNameID;

    // 省份
    @SerializedName("Province")
    public String province;

    // 城市
    @SerializedName("City")
    public String city;

    // 区
    @SerializedName("District")
    public String district;


}
