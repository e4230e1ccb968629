/*
 * Holds the ip image shown in the coupon popup.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * URL resolves to this package's type, not java.net.URL, because java.net is not imported.
 */
public class PlayletAigcSeedCouponPopupUIMaterial implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 弹窗 ip 图
     */
    @SerializedName("ip_img")
    public URL ipImg;

}
