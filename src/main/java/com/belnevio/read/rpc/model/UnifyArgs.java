/*
 * Client and app arguments: device and install ids, client IP, platform flags, screen size, app
 * names and ids, and two version codes.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class UnifyArgs implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    @SerializedName("access_type")
    public int accessType;
    @SerializedName("device_id")
    public long deviceId;
    @SerializedName("client_ip")
    public String clientIp;
    public long region;
    @SerializedName("is_ios")
    public boolean isIos;
    @SerializedName("install_id")
    public long installId;
    @SerializedName("unify_version_code_611")
    public long unifyVersionCode611;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("resolution_height")
    public int resolutionHeight;
    @SerializedName("resolution_width")
    public int resolutionWidth;
    /**
     * The Java name ends in 60101 but the JSON key is plain "unify_version_code", so match server
     * fields by the key, not the name.
     */
    @SerializedName("unify_version_code")
    public long unifyVersionCode60101;
    @SerializedName("app_cn_name")
    public String appCnName;
    @SerializedName("platform_id")
    public int platformId;
    @SerializedName("product_id")
    public int productId;
    @SerializedName("is_android")
    public boolean isAndroid;
    @SerializedName("app_id")
    public int appId;
}
