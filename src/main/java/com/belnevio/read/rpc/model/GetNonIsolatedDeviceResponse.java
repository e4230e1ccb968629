package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Response carrying one Device under the wire name non_isolated_device; it may be null.
 */
@RpcKeep
public class GetNonIsolatedDeviceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b(value = "non_isolated_device")
    public Device nonIsolatedDevice;
}
