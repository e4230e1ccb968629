package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.a.o0.y.e_2;
import h.q.e.v.b;

import java.io.Serializable;

@RpcKeep
public class RollBackWithdrawIncomeRecord implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b(value = "AppId")
    public int appId;

    @b(value = "UserId")
    public long userId;

    @b(value = "IdentityId")
    public long identityId;

    /**
     * Amount is a long; its unit is not fixed by this class.
     */
    @b(value = "Amount")
    public long amount;

    @b(value = "Reason")
    public String reason;

    /**
     * Scene is a short, not the Scene enum in this package, so values outside short range cannot
     * be sent.
     */
    @b(value = "Scene")
    public short scene;
}
