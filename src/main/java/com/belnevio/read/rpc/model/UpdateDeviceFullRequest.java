/*
 * Full device snapshot for an update call: hardware, OS, locale, time zone, identifiers for
 * several platforms, disk and memory figures, and an IPv6 list. Most values travel as strings,
 * including counts such as memory, disk and CPU number. Only did is a long, five codes are ints
 * and three flags are booleans.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UpdateDeviceFullRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    public String model;
    public String region;
    public String carrier;
    public String rom;
    public String language;
    /**
     * is_jailbroken, is_harmony and is_track_limited each decode to false when absent.
     */
    @SerializedName("is_jailbroken")
    public boolean isJailbroken;
    @SerializedName("app_trait")
    public String appTrait;
    @SerializedName("device_brand")
    public String deviceBrand;
    public String aaid;
    @SerializedName("mb_time")
    public String mbTime;
    @SerializedName("macos_serial")
    public String macosSerial;
    @SerializedName("device_init_time")
    public String deviceInitTime;
    @SerializedName("startup_time")
    public String startupTime;
    @SerializedName("mcc_mnc")
    public String mccMnc;
    @SerializedName("webos_uuid")
    public String webosUuid;
    @SerializedName("tizen_tifa")
    public String tizenTifa;
    public String oaid;
    @SerializedName("mem_total")
    public String memTotal;
    public String resolution;
    @SerializedName("os_version")
    public String osVersion;
    @SerializedName("hardware_model")
    public String hardwareModel;
    @SerializedName("is_harmony")
    public boolean isHarmony;
    @SerializedName("display_density")
    public String displayDensity;
    public String odid;
    @SerializedName("ct_uuid")
    public String ctUuid;
    /**
     * tzOffset is an int while tzName and localTzName are strings; a missing offset decodes as 0.
     */
    @SerializedName("tz_offset")
    public int tzOffset;
    /**
     * cheat_code is an int code; UpdateInstallationRequest uses the same key.
     */
    @SerializedName("cheat_code")
    public int cheatCode;
    @SerializedName("pico_sn")
    public String picoSn;
    @SerializedName("cpu_num")
    public String cpuNum;
    public String mc;
    public String idfa;
    @SerializedName("disk_total")
    public String diskTotal;
    @SerializedName("locale_language")
    public String localeLanguage;
    /**
     * did is the only long in this request, and an absent key leaves it at 0.
     */
    public long did;
    @SerializedName("pc_serial")
    public String pcSerial;
    @SerializedName("tizen_uuid")
    public String tizenUuid;
    @SerializedName("is_track_limited")
    public boolean isTrackLimited;
    public String clientudid;
    @SerializedName("build_serial")
    public String buildSerial;
    @SerializedName("harmony_id")
    public String harmonyId;
    public String udid;
    @SerializedName("tz_name")
    public String tzName;
    @SerializedName("drm_provider")
    public String drmProvider;
    @SerializedName("drm_id")
    public String drmId;
    @SerializedName("build_time")
    public String buildTime;
    @SerializedName("google_aid")
    public String googleAid;
    @SerializedName("phone_name")
    public String phoneName;
    @SerializedName("local_tz_name")
    public String localTzName;
    @SerializedName("re_time")
    public String reTime;
    public String os;
    @SerializedName("auth_status")
    public int authStatus;
    @SerializedName("pc_uuid")
    public String pcUuid;
    @SerializedName("os_api")
    public int osApi;
    @SerializedName("wired_mac_address")
    public String wiredMacAddress;
    @SerializedName("macos_uuid")
    public String macosUuid;
    @SerializedName("app_id")
    public int appId;
    @SerializedName("disk_mount_id")
    public String diskMountId;
    public String openudid;
    /**
     * Holds a list of Ipv6 entries; an absent key leaves the list null rather than empty.
     */
    @SerializedName("ipv6_list")
    public List<Ipv6> ipv6List;
    @SerializedName("tizen_duid")
    public String tizenDuid;


}
