package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Location query inputs; the two booleans default to false, so optional sections are off unless
 * set.
 */
@RpcKeep
public class GetLocationInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b(value = "UserIp")
    public String userIp;
    @b(value = "DeviceId")
    public long deviceId;
    @b(value = "InstallId")
    public long installId;
    @b(value = "UserId")
    public long userId;
    @b(value = "AppId")
    public long appId;
    /**
     * False by default, so GeoIp2Info is not asked for unless set.
     */
    @b(value = "NeedGeoIp2Info")
    public boolean needGeoIp2Info;
    @b(value = "EnableNewIPInfo")
    public boolean enableNewIPInfo;
}
