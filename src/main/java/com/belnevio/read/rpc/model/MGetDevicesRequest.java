package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import rpc.support.field.type.FieldTypeRef;

import java.io.Serializable;
import java.util.List;

/**
 * Request body whose dids list is sent as is; a null list has no fallback here.
 */
@RpcKeep
public class MGetDevicesRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Static reference that keeps FieldTypeRef linked in; it is not a serialized field.
     */
    private static Class fieldTypeClassRef = FieldTypeRef.class;
    public List<Long> dids;
}
