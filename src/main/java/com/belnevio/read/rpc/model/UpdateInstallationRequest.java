package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class UpdateInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    public long iid;
    public String region;
    public String language;
    @b("pre_installed_channel")
    public String preInstalledChannel;
    @b("cheat_code")
    public int cheatCode;
    @b("reinstallation_time")
    public long reinstallationTime;
}
