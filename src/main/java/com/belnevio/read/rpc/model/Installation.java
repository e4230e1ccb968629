package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * Installation record; plain fields such as id, did, token, channel, extra, region, language and
 * ip use their field names on the wire.
 */
@RpcKeep
public class Installation implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    // 唯一标识
    public long id;
    // APP ID
    @b(value = "app_id")
    public int appId;
    @b(value = "app_key")
    public String appKey;
    // device_id
    public long did;
    // sdk_version
    @b(value = "sdk_version")
    public String sdkVersion;
    public String token;
    public String channel;
    @b(value = "version_code")
    public int versionCode;
    @b(value = "app_version")
    public String appVersion;
    // 安装来源 channel
    @b(value = "first_channel")
    public String firstChannel;
    // 预装来源 channel
    @b(value = "pre_installed_channel")
    public String preInstalledChannel;
    /**
     * Annotated fields use their annotation value as the wire name; renaming a Java field here
     * does not change the wire format.
     */
    @b(value = "cheat_code")
    public int cheatCode;
    // 创建时间
    @b(value = "create_time")
    public long createTime;
    // 修改时间
    @b(value = "modify_time")
    public long modifyTime;
    // 最近一次激活时间
    @b(value = "activate_time")
    public long activateTime;
    @b(value = "last_time")
    public long lastTime;
    @b(value = "display_app_name")
    public String displayAppName;
    @b(value = "first_time")
    public long firstTime;
    public String extra;
    /**
     * Stored as an int, not a boolean; the allowed values are not fixed by this type.
     */
    @b(value = "is_system_app")
    public int isSystemApp;
    // 首次安装时间
    @b(value = "apk_first_install_time")
    public long apkFirstInstallTime;
    @b(value = "reinstallation_time")
    public long reinstallationTime;
    // Install Code
    @b(value = "installation_code")
    public InstallationCode installationCode;
    // Region
    public String region;
    // Language
    public String language;
    // 处于第一次app请求不稳定阶段
    @b(value = "is_first_time_unstable")
    public boolean isFirstTimeUnstable;
    // IP
    public String ip;
    @b(value = "launch_history")
    public int launchHistory;
    @b(value = "has_trust_signature")
    public boolean hasTrustSignature;
    @b(value = "from_id")
    public long fromId;
    /**
     * These lists may be null when absent.
     */
    @b(value = "push_sdk")
    public List<Integer> pushSdk;
    @b(value = "push_os")
    public List<Integer> pushOs;
    @b(value = "app_name")
    public String appName;
    @b(value = "is_paid_user")
    public boolean isPaidUser;
    @b(value = "notice_status")
    public NoticeStatusType noticeStatus;
}
