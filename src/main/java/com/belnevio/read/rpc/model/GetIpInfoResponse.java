package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Response wrapping one IpInfo under the wire name IpInfo; it may be null.
 */
@RpcKeep
public class GetIpInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b(value = "IpInfo")
    public IpInfo ipInfo;
}
