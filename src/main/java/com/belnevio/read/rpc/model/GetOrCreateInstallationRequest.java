package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import lib.rpc.core.type.FieldTypeRef;
import h.q.e.v.b;

import java.io.Serializable;

/**
 * Inputs for a get-or-create of an installation record, with the caller's user agent and IP
 * alongside it.
 */
@RpcKeep
public class GetOrCreateInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    // Installation
    public Installation installation;

    // is_replaced_register
    @b(value = "is_replaced_register")
    public boolean isReplacedRegister;

    // user_agent
    @b(value = "user_agent")
    public String userAgent;

    // ip
    public String ip;
}
