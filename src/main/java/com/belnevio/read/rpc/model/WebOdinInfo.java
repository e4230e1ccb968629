package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;

/**
 * Web user record whose wire keys are snake_case names.
 */
@RpcKeep
public class WebOdinInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("web_id")
    public long webId;
    @b("app_id")
    public int appId;
    @b("register_time")
    public long registerTime;
    @b("user_type")
    public int userType;
    @b("user_id")
    public long userId;
    /**
     * Sent as an int rather than a boolean.
     */
    @b("user_is_auth")
    public int userIsAuth;
}
