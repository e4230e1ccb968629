package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

@RpcKeep
public class WithdrawOrderInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = e_2.class;

    /**
     * The capitalized keys must match exactly; status is a raw short, not an enum.
     */
    @b("AppId")
    public int appId;

    @b("UserId")
    public long userId;

    @b("OrderId")
    public long orderId;

    @b("Status")
    public short status;

    @b("Amount")
    public long amount;

    @b("ModifyTime")
    public long modifyTime;

    @b("CreateTime")
    public long createTime;

    @b("Extra")
    public String extra;

}
