package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UpdateDeviceFullRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    public String model;
    public String region;
    public String carrier;
    public String rom;
    public String language;
    @b("is_jailbroken")
    public boolean isJailbroken;
    @b("app_trait")
    public String appTrait;
    @b("device_brand")
    public String deviceBrand;
    public String aaid;
    @b("mb_time")
    public String mbTime;
    @b("macos_serial")
    public String macosSerial;
    @b("device_init_time")
    public String deviceInitTime;
    @b("startup_time")
    public String startupTime;
    @b("mcc_mnc")
    public String mccMnc;
    @b("webos_uuid")
    public String webosUuid;
    @b("tizen_tifa")
    public String tizenTifa;
    public String oaid;
    @b("mem_total")
    public String memTotal;
    public String resolution;
    @b("os_version")
    public String osVersion;
    @b("hardware_model")
    public String hardwareModel;
    @b("is_harmony")
    public boolean isHarmony;
    @b("display_density")
    public String displayDensity;
    public String odid;
    @b("ct_uuid")
    public String ctUuid;
    /**
     * An int primitive, so an unset offset reads as 0 and looks the same as an explicit zero
     * offset.
     */
    @b("tz_offset")
    public int tzOffset;
    /**
     * Also an int defaulting to 0. The same field name appears in UpdateInstallationRequest.
     */
    @b("cheat_code")
    public int cheatCode;
    @b("pico_sn")
    public String picoSn;
    @b("cpu_num")
    public String cpuNum;
    public String mc;
    public String idfa;
    @b("disk_total")
    public String diskTotal;
    @b("locale_language")
    public String localeLanguage;
    /**
     * The only long identifier here. The other ids are strings and may be null, while this one is
     * 0 when unset.
     */
    public long did;
    @b("pc_serial")
    public String pcSerial;
    @b("tizen_uuid")
    public String tizenUuid;
    @b("is_track_limited")
    public boolean isTrackLimited;
    public String clientudid;
    @b("build_serial")
    public String buildSerial;
    @b("harmony_id")
    public String harmonyId;
    public String udid;
    @b("tz_name")
    public String tzName;
    @b("drm_provider")
    public String drmProvider;
    @b("drm_id")
    public String drmId;
    @b("build_time")
    public String buildTime;
    @b("google_aid")
    public String googleAid;
    @b("phone_name")
    public String phoneName;
    @b("local_tz_name")
    public String localTzName;
    @b("re_time")
    public String reTime;
    public String os;
    @b("auth_status")
    public int authStatus;
    @b("pc_uuid")
    public String pcUuid;
    @b("os_api")
    public int osApi;
    @b("wired_mac_address")
    public String wiredMacAddress;
    @b("macos_uuid")
    public String macosUuid;
    @b("app_id")
    public int appId;
    @b("disk_mount_id")
    public String diskMountId;
    public String openudid;
    /**
     * May be null or empty. No size limit is enforced in this class.
     */
    @b("ipv6_list")
    public List<Ipv6> ipv6List;
    @b("tizen_duid")
    public String tizenDuid;


}
