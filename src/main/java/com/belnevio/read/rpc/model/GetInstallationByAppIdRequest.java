package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Lookup by did and app_id; did has no annotation, so its wire name is the field name.
 */
@RpcKeep
public class GetInstallationByAppIdRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    public long did;
    @b(value = "app_id")
    public int appId;
}
