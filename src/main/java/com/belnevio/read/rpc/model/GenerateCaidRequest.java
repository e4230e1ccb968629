package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import common.rpc.type.ref.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * deviceId goes out as device_id and defaults to 0 when it is not set.
 */
@RpcKeep
public class GenerateCaidRequest implements Serializable {


    private static final long serialVersionUID = 0L;

    public GenerateCaidRequest() {}


    private static Class fieldTypeClassRef = FieldTypeRef.class;


    @b("device_id")
    public long deviceId;


}
