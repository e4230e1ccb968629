/*
 * Large flat device record that appears in the device request and response payloads, with Gson
 * mapping each public field to a JSON key. Identifier, hardware, locale, time-zone and OS fields
 * sit side by side, alongside lists for uaids and ipv6 entries and a nested Scene.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class Device implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * A primitive long, so an absent id and a zero id read the same.
     */
    public long id;
    public String idfa;
    public String udid;
    public String openudid;
    public String clientudid;
    /**
     * List fields stay null, not empty, when the key is missing from the JSON.
     */
    public List<UaidData> uaids;

    @SerializedName("app_id")
    public int appId;

    public String carrier;

    @SerializedName("mcc_mnc")
    public String mccMnc;

    /**
     * Time-like fields such as re_time, startup_time, build_time and mb_time are strings, while
     * create_time and modify_time are longs, so converting between them needs explicit parsing.
     */
    @SerializedName("re_time")
    public String reTime;

    public String os;

    public String aaid;

    @SerializedName("is_track_limited")
    public boolean isTrackLimited;

    public String language;
    public String model;

    @SerializedName("hardware_model")
    public String hardwareModel;

    public String resolution;
    public String rom;

    /**
     * Sizes and counts such as disk_total, mem_total and cpu_num travel as strings, not numbers.
     */
    @SerializedName("disk_total")
    public String diskTotal;

    @SerializedName("mem_total")
    public String memTotal;

    public String region;

    @SerializedName("cpu_num")
    public String cpuNum;

    /**
     * A primitive int that defaults to 0 when absent, which cannot be told apart from an explicit
     * 0.
     */
    @SerializedName("tz_offset")
    public int tzOffset;

    @SerializedName("tz_name")
    public String tzName;

    @SerializedName("os_api")
    public int osApi;

    @SerializedName("build_serial")
    public String buildSerial;

    @SerializedName("disk_mount_id")
    public String diskMountId;

    @SerializedName("display_density")
    public String displayDensity;

    @SerializedName("phone_name")
    public String phoneName;

    @SerializedName("startup_time")
    public String startupTime;

    @SerializedName("cheat_code")
    public int cheatCode;

    public Scene scene;

    @SerializedName("device_brand")
    public String deviceBrand;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("modify_time")
    public long modifyTime;

    /**
     * update_time_ns and create_time_ns are separate longs, mapped independently of create_time
     * and modify_time.
     */
    @SerializedName("update_time_ns")
    public long updateTimeNs;

    @SerializedName("create_time_ns")
    public long createTimeNs;

    @SerializedName("auth_status")
    public int authStatus;

    /**
     * Each string identifier from here on maps to its own snake-case key and stays null when it is
     * not sent.
     */
    @SerializedName("webos_uuid")
    public String webosUuid;

    @SerializedName("pico_sn")
    public String picoSn;

    @SerializedName("tizen_tifa")
    public String tizenTifa;

    @SerializedName("tizen_uuid")
    public String tizenUuid;

    @SerializedName("tizen_duid")
    public String tizenDuid;

    @SerializedName("aliyun_uuid")
    public String aliyunUuid;

    @SerializedName("pc_serial")
    public String pcSerial;

    @SerializedName("macos_serial")
    public String macosSerial;

    @SerializedName("build_time")
    public String buildTime;

    @SerializedName("mb_time")
    public String mbTime;

    @SerializedName("os_version")
    public String osVersion;

    @SerializedName("is_jailbroken")
    public boolean isJailbroken;

    @SerializedName("pc_uuid")
    public String pcUuid;

    @SerializedName("macos_uuid")
    public String macosUuid;

    @SerializedName("google_aid")
    public String googleAid;

    @SerializedName("corrected_tag")
    public String correctedTag;

    @SerializedName("locale_language")
    public String localeLanguage;

    @SerializedName("is_harmony")
    public boolean isHarmony;

    @SerializedName("app_trait")
    public String appTrait;

    @SerializedName("non_isolated_device_id")
    public long nonIsolatedDeviceId;

    @SerializedName("device_init_time")
    public String deviceInitTime;

    @SerializedName("local_tz_name")
    public String localTzName;

    /**
     * Has no SerializedName, so its JSON key is the field name mc itself.
     */
    public String mc;

    /**
     * The Java name differs from the key ipv6_list; renaming the field keeps the wire format, but
     * changing the annotation does not.
     */
    @SerializedName("ipv6_list")
    public List<Ipv6> ipv6List;

    @SerializedName("harmony_id")
    public String harmonyId;

    @SerializedName("wired_mac_address")
    public String wiredMacAddress;

    /**
     * The unannotated fields, among them idfa, udid, openudid, clientudid, carrier, os, aaid,
     * model, rom, region, scene, odid and oaid, use their field names as JSON keys.
     */
    public String odid;

    @SerializedName("ct_uuid")
    public String ctUuid;

    public String oaid;

    @SerializedName("drm_id")
    public String drmId;

    @SerializedName("drm_provider")
    public String drmProvider;
}
