package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Aggregate location result; any section may be null when it is not filled.
 */
@RpcKeep
public class GetLocationInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b(value = "IpInfo")
    public IpInfo ipInfo;
    @b(value = "IpInfoPadding")
    public IpInfoPadding ipInfoPadding;
    @b(value = "GeoIp2Info")
    public GeoIp2Info geoIp2Info;
    @b(value = "GpsInfo")
    public DeviceGpsInfo gpsInfo;
    @b(value = "RecommendCity")
    public RecommendCityInfo recommendCity;
    @b(value = "UserCity")
    public UserCityInfo userCity;
}
