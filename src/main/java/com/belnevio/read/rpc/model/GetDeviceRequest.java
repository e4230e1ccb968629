package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * 根据did获取对应的device
 */
@RpcKeep
public class GetDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    public long did;
    @b(value = "app_id")
    public int appId;
}
