package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * The keys are capitalized, as in ImageOption. The time fields are longs, while amount and appId
 * are ints. status and uidType are shorts and are not tied to any enum here.
 */
@RpcKeep
public class MultiTypeVipCouponCell implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("MetaId")
    public long metaId;
    /**
     * 批次id
     */
    @b("CampaignId")
    public long campaignId;
    /**
     * 优惠券id
     */
    @b("CouponId")
    public String couponId;
    /**
     * 适用产品id
     */
    @b("ProductId")
    public String productId;
    /**
     * 优惠券名
     */
    @b("CouponName")
    public String couponName;
    @b("UserId")
    public long userId;
    @b("Status")
    public short status;
    @b("UidType")
    public short uidType;
    @b("Extra")
    public String extra;
    /**
     * 生效开始时间戳
     */
    @b("BeginTime")
    public long beginTime;
    /**
     * 失效时间戳
     */
    @b("ExpireTime")
    public long expireTime;
    /**
     * Unlike BeginTime and ExpireTime, this field has no comment marking it as a timestamp, though
     * it is held as a long in the same way.
     */
    @b("ModifyTime")
    public long modifyTime;
    /**
     * appId
     */
    @b("AppId")
    public int appId;
    /**
     * 优惠券面额
     */
    @b("Amount")
    public int amount;

}
