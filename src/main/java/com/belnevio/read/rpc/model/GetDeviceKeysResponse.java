package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Response carrying two key strings under the wire names DeviceTokenAesKey and DidCryptoAesKey;
 * either may be null if absent.
 */
@RpcKeep
public class GetDeviceKeysResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    /**
     * Annotation value is the wire name; the Java field name can change freely, the annotation
     * value cannot.
     */
    @b("DeviceTokenAesKey")
    public String deviceTokenAesKey;
    @b("DidCryptoAesKey")
    public String didCryptoAesKey;
}
