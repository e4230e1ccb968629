package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class UnifyArgs implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    @b("access_type")
    public int accessType;
    @b("device_id")
    public long deviceId;
    @b("client_ip")
    public String clientIp;
    public long region;
    @b("is_ios")
    public boolean isIos;
    @b("install_id")
    public long installId;
    /**
     * A separate field from unifyVersionCode60101; both exist at once.
     */
    @b("unify_version_code_611")
    public long unifyVersionCode611;
    @b("app_name")
    public String appName;
    @b("resolution_height")
    public int resolutionHeight;
    @b("resolution_width")
    public int resolutionWidth;
    /**
     * This field name differs from the annotation string, so renaming either one changes a
     * different thing.
     */
    @b("unify_version_code")
    public long unifyVersionCode60101;
    @b("app_cn_name")
    public String appCnName;
    @b("platform_id")
    public int platformId;
    @b("product_id")
    public int productId;
    @b("is_android")
    public boolean isAndroid;
    @b("app_id")
    public int appId;
}
