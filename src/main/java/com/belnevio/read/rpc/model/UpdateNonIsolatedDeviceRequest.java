package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class UpdateNonIsolatedDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    public Device device;
    @b("non_isolated_device_transaction_meta_data")
    public NonIsolatedDeviceTransactionMetaData nonIsolatedDeviceTransactionMetaData;
    @b("app_id")
    public int appId;
}
