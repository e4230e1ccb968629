package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Coupon entry. The numeric fields default to 0 when absent, so a credit or threshold of 0 cannot
 * be told apart from missing.
 */
public class PlayletAigcSeedCoupon implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 优惠券类型
     */
    @SerializedName("coupon_kind")
    public String couponKind;
    /**
     * 优惠券 of 元信息
     */
    @SerializedName("coupon_meta_id")
    public String couponMetaId;
    /**
     * 优惠券 of 业务线
     */
    @SerializedName("business_scene_key")
    public String businessSceneKey;
    /**
     * 优惠券 of 名
     */
    @SerializedName("coupon_name")
    public String couponName;
    /**
     * 优惠券 of id
     */
    @SerializedName("coupon_id")
    public String couponId;
    /**
     * 优惠券 of 截止时间, 时间戳
     */
    @SerializedName("expire_timestamp")
    public long expireTimestamp;
    /**
     * 优惠券 of 面值
     */
    public long credit;
    /**
     * 优惠券 of 最大额度
     */
    @SerializedName("max_credit_limit")
    public long maxCreditLimit;
    /**
     * 优惠券 of 门槛
     */
    public long threshold;
    /**
     * 优惠券 of 折扣
     */
    public double discount;
    /**
     * Decoded from has_applied. It defaults to false when omitted.
     */
    @SerializedName("has_applied")
    public boolean hasApplied;
    /**
     * 优惠券 of 奖励类型
     */
    @SerializedName("coupon_sub_type")
    public long couponSubType;
    /**
     * 优惠券 of 信息
     */
    @SerializedName("coupon_prize_param")
    public CouponPrizeParam couponPrizeParam;
    /**
     * 补充信息
     */
    public Map<String, String> extra;

}
