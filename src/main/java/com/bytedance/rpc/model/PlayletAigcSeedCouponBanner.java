/*
 * Describes a banner that holds a list of PlayletAigcSeedCoupon entries and an extra string map.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PlayletAigcSeedCouponBanner implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 优惠券 of 列表
     */
    @SerializedName("coupon_list")
    public List<PlayletAigcSeedCoupon> couponList;
    /**
     * 扩展信息
     */
    public Map<String, String> extra;

}
