/*
 * Holds the three images that make up a top banner: background, text and main image.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Each image field uses URL from this package, since java.net is not imported; any missing key
 * leaves its field null.
 */
public class PlayletAigcSeedTopBanner implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 背景图片
     */
    @SerializedName("background_img")
    public URL backgroundImg;
    /**
     * 文字图片
     */
    @SerializedName("text_img")
    public URL textImg;
    /**
     * 主图
     */
    @SerializedName("main_img")
    public URL mainImg;

}
