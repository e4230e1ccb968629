package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class UpdateDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    public String carrier;
    @b("is_jailbroken")
    public boolean isJailbroken;
    @b("os_version")
    public String osVersion;
    public String rom;
    public String idfa;
    public long did;
    @b("os_api")
    public int osApi;
    public String clientudid;
}
