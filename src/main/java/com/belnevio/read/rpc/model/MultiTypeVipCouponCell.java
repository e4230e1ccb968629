/*
 * Describes one coupon record as flat public fields, each bound by @SerializedName to a
 * capitalised JSON key such as CouponId or ExpireTime. Strings, shorts, ints and longs are kept
 * exactly as parsed.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class MultiTypeVipCouponCell implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("CouponId")
    public String couponId;

    @SerializedName("CouponName")
    public String couponName;

    @SerializedName("Status")
    public short status;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("UidType")
    public short uidType;

    @SerializedName("MetaId")
    public long metaId;

    @SerializedName("CampaignId")
    public long campaignId;

    @SerializedName("Amount")
    public int amount;

    /**
     * The three time fields are raw long values; this class does no conversion and no ordering
     * check, so an ExpireTime below BeginTime is accepted as is.
     */
    @SerializedName("BeginTime")
    public long beginTime;

    @SerializedName("ExpireTime")
    public long expireTime;

    @SerializedName("ModifyTime")
    public long modifyTime;

    @SerializedName("AppId")
    public int appId;

    @SerializedName("Extra")
    public String extra;

    @SerializedName("ProductId")
    public String productId;
}
