/*
 * Describes one coupon record with ids, a name, times, an amount and status fields. Gson reads it
 * from PascalCase keys such as "CouponId" and "ExpireTime".
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class VipCouponCell implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("CouponId")
    public long couponId;
    @SerializedName("AppId")
    public int appId;
    @SerializedName("CouponName")
    public String couponName;
    @SerializedName("CampaignId")
    public long campaignId;
    @SerializedName("ExpireTime")
    public long expireTime;
    @SerializedName("BeginTime")
    public long beginTime;
    @SerializedName("MetaId")
    public long metaId;
    @SerializedName("Amount")
    public int amount;
    /**
     * uidType and status are short, holding only -32768 to 32767, so a larger JSON number can't be
     * read into them.
     */
    @SerializedName("UidType")
    public short uidType;
    @SerializedName("ProductId")
    public String productId;
    @SerializedName("Status")
    public short status;
    @SerializedName("UserId")
    public long userId;
    @SerializedName("CouponIdStr")
    public String couponIdStr;
    @SerializedName("ModifyTime")
    public long modifyTime;
    /**
     * Kept as a raw string that this class does not parse.
     */
    @SerializedName("Extra")
    public String extra;
}
