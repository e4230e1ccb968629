/*
 * Serializable Gson model of one coupon record under capitalised JSON keys such as CouponId: app,
 * meta, coupon, campaign and user ids, a name, an amount, a product id, times, short type and
 * status codes, and an extra string.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class VipCouponCell implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("AppId")
    public int appId;

    @SerializedName("MetaId")
    public long metaId;

    @SerializedName("CouponId")
    public long couponId;

    @SerializedName("CouponName")
    public String couponName;

    @SerializedName("Amount")
    public int amount;

    @SerializedName("ProductId")
    public String productId;

    /**
     * BeginTime, ExpireTime and ModifyTime are plain longs with no unit set in the code, so match
     * whatever the sender uses.
     */
    @SerializedName("BeginTime")
    public long beginTime;

    @SerializedName("ExpireTime")
    public long expireTime;

    @SerializedName("UidType")
    public short uidType;

    @SerializedName("Status")
    public short status;

    @SerializedName("Extra")
    public String extra;

    @SerializedName("CampaignId")
    public long campaignId;

    @SerializedName("UserId")
    public long userId;

    @SerializedName("ModifyTime")
    public long modifyTime;

}
