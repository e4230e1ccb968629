package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;

/**
 * One income record whose wire keys are capitalised names.
 */
@RpcKeep
public class WithdrawIncomeRecord implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("UserId")
    public long userId;
    @b("EventTime")
    public long eventTime;
    @b("AppId")
    public int appId;
    @b("Extra")
    public String extra;
    @b("Amount")
    public long amount;
    @b("IdentityId")
    public long identityId;
    /**
     * Short field holding values from -32768 to 32767.
     */
    @b("Scene")
    public short scene;
}
