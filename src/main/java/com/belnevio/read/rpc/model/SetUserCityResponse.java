package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class SetUserCityResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * Codes for city, district and subdivision; a long field defaults to 0 when absent from the
     * response.
     */
    @b(value = "CityCode")
    public long cityCode;

    @b(value = "DistrictCode")
    public long districtCode;

    @b(value = "SubdivisionCode")
    public long subdivisionCode;
}
