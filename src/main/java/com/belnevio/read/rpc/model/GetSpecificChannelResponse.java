package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Response holding one string under the wire name specific_channel; it may be null.
 */
@RpcKeep
public class GetSpecificChannelResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b(value = "specific_channel")
    public String specificChannel;
}
