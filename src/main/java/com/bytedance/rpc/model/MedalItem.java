/*
 * Describes one medal as sent over JSON: whether and when it was achieved, its display text,
 * rarity, jump schema, series key and level, and style.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedalItem implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 是否达成勋章
     */
    public boolean achieved;
    /**
     * 达成时间
     */
    @SerializedName("achieved_time")
    public long achievedTime;
    /**
     * 英文片段
     */
    @SerializedName("en_medal")
    public String enMedal;
    /**
     * 弹窗描述
     */
    @SerializedName("popup_description")
    public String popupDescription;
    /**
     * 稀有度
     */
    @SerializedName("rarity_text")
    public String rarityText;
    /**
     * 跳转链接
     */
    public String schema;
    /**
     * 系列级别的标识
     */
    @SerializedName("series_key")
    public String seriesKey;
    /**
     * 系列级别
     */
    @SerializedName("series_level")
    public int seriesLevel;
    /**
     * 样式类型
     */
    public String style;

}
