/*
 * Holds three strings that identify a product's business context: its source, seller type and
 * vertical market, read from the keys prefixed bmp_.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Any missing key leaves its string null rather than empty.
 */
public class ProductBizIdentity implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 商品来源
     */
    @SerializedName("bmp_source")
    public String bmpSource;
    /**
     * 卖家类型
     */
    @SerializedName("bmp_seller_type")
    public String bmpSellerType;
    /**
     * 售卖垂类
     */
    @SerializedName("bmp_vertical_market")
    public String bmpVerticalMarket;

}
