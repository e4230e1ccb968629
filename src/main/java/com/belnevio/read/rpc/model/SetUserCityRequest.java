package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class SetUserCityRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * appId is a long here but an int in Session and RollBackWithdrawIncomeRecord.
     */
    @b(value = "AppId")
    public long appId;

    @b(value = "UserId")
    public long userId;

    @b(value = "DeviceId")
    public long deviceId;

    /**
     * The request sends names; SetUserCityResponse returns codes.
     */
    @b(value = "CountryName")
    public String countryName;

    @b(value = "SubdivisionName")
    public String subdivisionName;

    @b(value = "DistrictName")
    public String districtName;

    @b(value = "CityName")
    public String cityName;
}
