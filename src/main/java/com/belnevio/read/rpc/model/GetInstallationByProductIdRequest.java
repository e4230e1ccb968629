package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Same shape as the app-id lookup, but keyed by product_id instead of app_id.
 */
@RpcKeep
public class GetInstallationByProductIdRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    public long did;
    @b(value = "product_id")
    public int productId;
}
