package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Holds only DidCryptoAesKey, unlike GetDeviceKeysResponse, which also carries DeviceTokenAesKey.
 */
@RpcKeep
public class GetToBDeviceKeysResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b(value = "DidCryptoAesKey")
    public String didCryptoAesKey;
}
