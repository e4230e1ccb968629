package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Result of a get-or-create call; created tells whether the did was new.
 */
@RpcKeep
public class GetOrCreateDeviceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    // device
    public Device device;
    // did是否是新创建
    public boolean created;
    // 命中规则
    @b(value = "hit_rule")
    public String hitRule;
}
