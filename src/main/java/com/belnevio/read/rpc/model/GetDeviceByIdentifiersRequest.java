package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import common.rpc.type.ref.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class GetDeviceByIdentifiersRequest implements Serializable {


    private static final long serialVersionUID = 0L;

    public GetDeviceByIdentifiersRequest() {}


    private static Class fieldTypeClassRef = FieldTypeRef.class;


    @b("app_id")
    public int appId;

    public String udid;

    public String openudid;

    public String clientudid;

    // mac地址
    public String mc;

    // 操作系统
    public String os;

    public String model;

    // 操作系统版本
    @b("os_version")
    public String osVersion;

    // Identifier for Advertiser
    public String idfa;

    public String oaid;

    public String aaid;

    @b("google_aid")
    public String googleAid;

    public String odid;

    // 设备品牌
    @b("device_brand")
    public String deviceBrand;

    @b("harmony_id")
    public String harmonyId;

    @b("tizen_uuid")
    public String tizenUuid;

    @b("tizen_tifa")
    public String tizenTifa;

    @b("tizen_duid")
    public String tizenDuid;

    @b("build_serial")
    public String buildSerial;

    @b("macos_uuid")
    public String macosUuid;

    @b("macos_serial")
    public String macosSerial;

    @b("pc_uuid")
    public String pcUuid;

    @b("pc_serial")
    public String pcSerial;

    @b("pico_sn")
    public String picoSn;

    @b("sub_os")
    public String subOs;

    @b("app_trait")
    public String appTrait;

    @b("os_api")
    public int osApi;

    @b("webos_uuid")
    public String webosUuid;


}
