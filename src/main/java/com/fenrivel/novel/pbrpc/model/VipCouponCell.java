package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

@RpcKeep
public class VipCouponCell implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = e_2.class;

    /**
     * Keys here are capitalized, unlike the snake_case keys elsewhere, so they must match exactly.
     */
    @b("AppId")
    public int appId;

    @b("MetaId")
    public long metaId;

    @b("CouponId")
    public long couponId;

    @b("CouponName")
    public String couponName;

    @b("Amount")
    public int amount;

    @b("ProductId")
    public String productId;

    /**
     * The unit of the begin and expire times is not set here; read both the same way.
     */
    @b("BeginTime")
    public long beginTime;

    @b("ExpireTime")
    public long expireTime;

    @b("UidType")
    public short uidType;

    @b("Status")
    public short status;

    @b("Extra")
    public String extra;

    @b("CampaignId")
    public long campaignId;

    @b("UserId")
    public long userId;

    @b("ModifyTime")
    public long modifyTime;

}
