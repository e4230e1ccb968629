package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Response wrapping one DeviceGpsInfo under the wire name GpsInfo; it may be null.
 */
@RpcKeep
public class GetGpsInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b(value = "GpsInfo")
    public DeviceGpsInfo gpsInfo;
}
