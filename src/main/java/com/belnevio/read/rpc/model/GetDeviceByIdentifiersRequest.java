/*
 * Collects an app id, an osApi number and many optional identifier strings, named for platforms
 * such as harmony, tizen, macos, pc, pico and webos. Fields with SerializedName use snake_case
 * keys; the rest keep their field names as keys under Gson's default naming.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetDeviceByIdentifiersRequest implements Serializable {


    private static final long serialVersionUID = 0L;

    public GetDeviceByIdentifiersRequest() {}


    private static Class fieldTypeClassRef = ActorPageInfo.class;


    /**
     * appId and osApi are primitive ints, so they default to 0 and Gson always writes them. By
     * default Gson leaves null fields out, so unset strings are not sent at all.
     */
    @SerializedName("app_id")
    public int appId;

    public String udid;

    public String openudid;

    public String clientudid;

    // mac地址
    public String mc;

    // 操作系统
    public String os;

    /**
     * Has no SerializedName, so its JSON key is model.
     */
    public String model;

    // 操作系统版本
    @SerializedName("os_version")
    public String osVersion;

    // Identifier for Advertiser
    public String idfa;

    public String oaid;

    public String aaid;

    @SerializedName("google_aid")
    public String googleAid;

    public String odid;

    // 设备品牌
    @SerializedName("device_brand")
    public String deviceBrand;

    @SerializedName("harmony_id")
    public String harmonyId;

    @SerializedName("tizen_uuid")
    public String tizenUuid;

    @SerializedName("tizen_tifa")
    public String tizenTifa;

    @SerializedName("tizen_duid")
    public String tizenDuid;

    @SerializedName("build_serial")
    public String buildSerial;

    @SerializedName("macos_uuid")
    public String macosUuid;

    @SerializedName("macos_serial")
    public String macosSerial;

    @SerializedName("pc_uuid")
    public String pcUuid;

    @SerializedName("pc_serial")
    public String pcSerial;

    @SerializedName("pico_sn")
    public String picoSn;

    @SerializedName("sub_os")
    public String subOs;

    @SerializedName("app_trait")
    public String appTrait;

    /**
     * An int, unlike the string osVersion, so an unset value is sent as 0 rather than left out.
     */
    @SerializedName("os_api")
    public int osApi;

    @SerializedName("webos_uuid")
    public String webosUuid;


}
