/*
 * Three numeric location codes, for city, district and subdivision, that Gson reads from
 * PascalCase keys.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class SetUserCityResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * A missing key leaves 0, which cannot be told apart from a real code of 0.
     */
    @SerializedName(value = "CityCode")
    public long cityCode;

    @SerializedName(value = "DistrictCode")
    public long districtCode;

    @SerializedName(value = "SubdivisionCode")
    public long subdivisionCode;
}
