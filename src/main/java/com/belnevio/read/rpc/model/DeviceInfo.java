/*
 * Flat device and user context record with capitalized JSON keys, combining version, platform,
 * user and device ids, location settings, region, locale and network endpoint fields.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class DeviceInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Numeric ids and codes are primitives, so each absent key reads as 0; this covers UserId,
     * DeviceId, AppId, InstallId and GlobalDid.
     */
    @SerializedName("VersionCode")
    public long versionCode;

    @SerializedName("Platform")
    public String platform;

    @SerializedName("OdinUserId")
    public long odinUserId;

    @SerializedName("OdinUserType")
    public int odinUserType;

    @SerializedName("OdinUserIsAuth")
    public int odinUserIsAuth;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("DeviceId")
    public long deviceId;

    @SerializedName("DeviceType")
    public String deviceType;

    @SerializedName("DeviceBrand")
    public String deviceBrand;

    @SerializedName("LocSetting")
    public long locSetting;

    @SerializedName("LocMode")
    public long locMode;

    @SerializedName("CarrierRegion")
    public String carrierRegion;

    @SerializedName("SystemRegion")
    public String systemRegion;

    @SerializedName("SystemLanguage")
    public String systemLanguage;

    /**
     * The Java names mCCMNC, aC and sDKVersionCode keep the key's capital letters after a
     * lowercase first letter; the wire key comes from the annotation, not from these names.
     */
    @SerializedName("MCCMNC")
    public String mCCMNC;

    @SerializedName("Locale")
    public String locale;

    @SerializedName("AppId")
    public long appId;

    @SerializedName("InstallId")
    public long installId;

    @SerializedName("AC")
    public String aC;

    @SerializedName("GlobalDid")
    public long globalDid;

    @SerializedName("SDKVersionCode")
    public String sDKVersionCode;

    /**
     * UserPort is a string rather than a number, unlike the numeric ids above.
     */
    @SerializedName("UserPort")
    public String userPort;

    @SerializedName("UserIp")
    public String userIp;

    @SerializedName("NetworkSimRegion")
    public String networkSimRegion;
}
