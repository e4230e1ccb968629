package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Wire keys are capitalized, for example "UserId", unlike the snake_case keys used elsewhere.
 */
@RpcKeep
public class RollBackWithdrawIncomeRecord implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("Reason")
    public String reason;
    @b("UserId")
    public long   userId;
    @b("IdentityId")
    public long   identityId;
    @b("Amount")
    public long   amount;
    /**
     * Scene is a short and AppId is an int, so wider values will not fit.
     */
    @b("Scene")
    public short  scene;
    @b("AppId")
    public int    appId;
}
