package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;

/**
 * Coupon record whose wire keys are capitalised names.
 */
@RpcKeep
public class VipCouponCell implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("CouponId")
    public long couponId;
    @b("AppId")
    public int appId;
    @b("CouponName")
    public String couponName;
    @b("CampaignId")
    public long campaignId;
    @b("ExpireTime")
    public long expireTime;
    @b("BeginTime")
    public long beginTime;
    @b("MetaId")
    public long metaId;
    @b("Amount")
    public int amount;
    /**
     * Short fields hold values from -32768 to 32767.
     */
    @b("UidType")
    public short uidType;
    @b("ProductId")
    public String productId;
    @b("Status")
    public short status;
    @b("UserId")
    public long userId;
    /**
     * Text form of couponId, sent next to the numeric one.
     */
    @b("CouponIdStr")
    public String couponIdStr;
    @b("ModifyTime")
    public long modifyTime;
    @b("Extra")
    public String extra;
}
