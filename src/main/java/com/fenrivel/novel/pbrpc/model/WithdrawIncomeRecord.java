package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

@RpcKeep
public class WithdrawIncomeRecord implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = e_2.class;

    /**
     * Keys are capitalized, so they must match the server's spelling exactly.
     */
    @b("AppId")
    public int appId;

    @b("IdentityId")
    public long identityId;

    @b("UserId")
    public long userId;

    @b("Scene")
    public short scene;

    /**
     * The amount is a long here, while VipCouponCell uses int.
     */
    @b("Amount")
    public long amount;

    @b("Extra")
    public String extra;

    @b("EventTime")
    public long eventTime;

}
