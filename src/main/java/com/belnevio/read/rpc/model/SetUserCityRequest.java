/*
 * Sends a location as free-text country, subdivision, district and city names, together with app,
 * user and device IDs, all under PascalCase keys.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class SetUserCityRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * appId is a long here, while Session and RollBackWithdrawIncomeRecord hold an int app ID, so
     * values copied from those widen without loss.
     */
    @SerializedName(value = "AppId")
    public long appId;

    @SerializedName(value = "UserId")
    public long userId;

    @SerializedName(value = "DeviceId")
    public long deviceId;

    @SerializedName(value = "CountryName")
    public String countryName;

    @SerializedName(value = "SubdivisionName")
    public String subdivisionName;

    @SerializedName(value = "DistrictName")
    public String districtName;

    @SerializedName(value = "CityName")
    public String cityName;
}
