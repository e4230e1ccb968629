/*
 * A coupon record decoded from PascalCase JSON keys such as CouponId and ExpireTime. The
 * identifiers and timestamps are longs, Status and UidType are shorts, and AppId and Amount are
 * ints, so every numeric field reads 0 when its key is absent.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class MultiTypeVipCouponCell implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("MetaId")
    public long metaId;
    /**
     * 批次id
     */
    @SerializedName("CampaignId")
    public long campaignId;
    /**
     * 优惠券id
     */
    @SerializedName("CouponId")
    public String couponId;
    /**
     * 适用产品id
     */
    @SerializedName("ProductId")
    public String productId;
    /**
     * 优惠券名
     */
    @SerializedName("CouponName")
    public String couponName;
    /**
     * userId is a numeric long, whereas couponId and productId are strings.
     */
    @SerializedName("UserId")
    public long userId;
    @SerializedName("Status")
    public short status;
    @SerializedName("UidType")
    public short uidType;
    /**
     * Extra is kept as a raw string and is not parsed by this class.
     */
    @SerializedName("Extra")
    public String extra;
    /**
     * 生效开始时间戳
     */
    @SerializedName("BeginTime")
    public long beginTime;
    /**
     * 失效时间戳
     */
    @SerializedName("ExpireTime")
    public long expireTime;
    /**
     * ModifyTime is a long like BeginTime and ExpireTime, held in whatever unit the server sends,
     * with no conversion here.
     */
    @SerializedName("ModifyTime")
    public long modifyTime;
    /**
     * appId
     */
    @SerializedName("AppId")
    public int appId;
    /**
     * 优惠券面额
     */
    @SerializedName("Amount")
    public int amount;

}
