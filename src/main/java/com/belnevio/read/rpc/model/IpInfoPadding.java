package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Small extra city section carried alongside IpInfo in GetLocationInfoResponse.
 */
@RpcKeep
public class IpInfoPadding implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b(value = "City")
    public String city;
    @b(value = "CityCode")
    public long cityCode;
    @b(value = "RecommendIPCity")
    public String recommendIPCity;
}
