package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;

import java.io.Serializable;

@RpcKeep
public class UpdateInstallationLanguageRegionRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    public String region;
    public String language;
    public long iid;
}
