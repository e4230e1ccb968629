/*
 * Describes a coupon popup: the coupons to show, its UI material, an auto-close delay in seconds
 * and an extra string map.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * autoCloseSeconds is a primitive long, so a missing auto_close_seconds reads as 0, the same as a
 * 0 that was sent.
 */
public class PlayletAigcSeedCouponPopup implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 优惠券 by 列表
     */
    @SerializedName("coupon_list")
    public List<PlayletAigcSeedCoupon> couponList;
    /**
     * ui 素材
     */
    @SerializedName("ui_material")
    public PlayletAigcSeedCouponPopupUIMaterial uiMaterial;
    /**
     * 自动关闭时间
     */
    @SerializedName("auto_close_seconds")
    public long autoCloseSeconds;
    /**
     * 扩展信息
     */
    public Map<String, String> extra;

}
