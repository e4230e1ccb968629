/*
 * Describes one installation of an app on a device: ids, app and channel data, version info,
 * timestamps, platform flags and push settings. Snake_case annotations set most JSON keys, and
 * fields without one use their own names. The InstallationCode field serializes as its numeric
 * string code. Instances travel inside the get-or-create installation request and response and
 * inside InstallationResponse.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Installation implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    // 唯一标识
    public long id;
    // APP ID
    @SerializedName(value = "app_id")
    public int appId;
    /**
     * String key sent as app_key alongside the numeric app_id.
     */
    @SerializedName(value = "app_key")
    public String appKey;
    // device_id
    public long did;
    // sdk_version
    @SerializedName(value = "sdk_version")
    public String sdkVersion;
    /**
     * token and channel carry no annotation, so their JSON keys match the field names.
     */
    public String token;
    public String channel;
    /**
     * The numeric version code sits beside the string app_version, so both forms travel
     * separately.
     */
    @SerializedName(value = "version_code")
    public int versionCode;
    @SerializedName(value = "app_version")
    public String appVersion;
    // 安装来源 channel
    @SerializedName(value = "first_channel")
    public String firstChannel;
    // 预装来源 channel
    @SerializedName(value = "pre_installed_channel")
    public String preInstalledChannel;
    /**
     * Primitive int, reading 0 when the reply lacks cheat_code.
     */
    @SerializedName(value = "cheat_code")
    public int cheatCode;
    // 创建时间
    @SerializedName(value = "create_time")
    public long createTime;
    // 修改时间
    @SerializedName(value = "modify_time")
    public long modifyTime;
    // 最近一次激活时间
    @SerializedName(value = "activate_time")
    public long activateTime;
    /**
     * last_time and first_time are primitive longs, so each reads 0 when missing.
     */
    @SerializedName(value = "last_time")
    public long lastTime;
    @SerializedName(value = "display_app_name")
    public String displayAppName;
    @SerializedName(value = "first_time")
    public long firstTime;
    public String extra;
    /**
     * Held as an int rather than a boolean, unlike isFirstTimeUnstable, hasTrustSignature and
     * isPaidUser.
     */
    @SerializedName(value = "is_system_app")
    public int isSystemApp;
    // 首次安装时间
    @SerializedName(value = "apk_first_install_time")
    public long apkFirstInstallTime;
    @SerializedName(value = "reinstallation_time")
    public long reinstallationTime;
    // Install Code
    @SerializedName(value = "installation_code")
    public InstallationCode installationCode;
    // Region
    public String region;
    // Language
    public String language;
    // 处于第一次app请求不稳定阶段
    @SerializedName(value = "is_first_time_unstable")
    public boolean isFirstTimeUnstable;
    // IP
    public String ip;
    @SerializedName(value = "launch_history")
    public int launchHistory;
    @SerializedName(value = "has_trust_signature")
    public boolean hasTrustSignature;
    @SerializedName(value = "from_id")
    public long fromId;
    /**
     * push_sdk and push_os are Integer lists that stay null when absent.
     */
    @SerializedName(value = "push_sdk")
    public List<Integer> pushSdk;
    @SerializedName(value = "push_os")
    public List<Integer> pushOs;
    @SerializedName(value = "app_name")
    public String appName;
    @SerializedName(value = "is_paid_user")
    public boolean isPaidUser;
    /**
     * Enum field; Gson leaves it null when the received value matches no constant.
     */
    @SerializedName(value = "notice_status")
    public NoticeStatusType noticeStatus;
}
