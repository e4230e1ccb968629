package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import com.rpc.serial.types.FieldTypeRef;

import java.io.Serializable;

/**
 * Neither field has a SerializedName, so the keys are "installation" and "created".
 */
@RpcKeep
public class CreateInstallationResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    public Installation installation;
    public boolean created;
}
