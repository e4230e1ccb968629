package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import common.rpc.type.ref.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * This request carries a subset of the identifier fields in GetDeviceByIdentifiersRequest. Only
 * osVersion is renamed on the wire.
 */
@RpcKeep
public class GetDeviceByMarksRequest implements Serializable {


    private static final long serialVersionUID = 0L;

    public GetDeviceByMarksRequest() {}


    private static Class fieldTypeClassRef = FieldTypeRef.class;

    public String udid;

    public String openudid;

    public String clientudid;

    // mac地址
    public String mc;

    // 操作系统
    public String os;

    // 操作系统版本
    @b("os_version")
    public String osVersion;

    // Identifier for Advertiser
    public String idfa;


}
