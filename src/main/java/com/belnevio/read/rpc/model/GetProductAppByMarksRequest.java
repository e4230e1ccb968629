/*
 * Request that looks up a product app by a set of marks: an int app id, app names, package
 * identifiers per platform, and an app key string.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetProductAppByMarksRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Primitive int, so it is always sent and reads 0 when unset; every other mark is a String
     * that Gson's defaults leave out when null.
     */
    @SerializedName(value = "app_id")
    public int appId;
    @SerializedName(value = "app_name")
    public String appName;
    @SerializedName(value = "app_cn_name")
    public String appCnName;
    @SerializedName(value = "android_package")
    public String androidPackage;
    @SerializedName(value = "iphone_package")
    public String iphonePackage;
    @SerializedName(value = "tt_app_key")
    public String ttAppKey;
    @SerializedName(value = "ipad_package")
    public String ipadPackage;
    @SerializedName(value = "winphone_package")
    public String winphonePackage;
}
