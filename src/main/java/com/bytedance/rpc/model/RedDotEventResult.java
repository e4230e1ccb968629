/*
 * Holds the result for one red-dot event: the event, its status, whether to show the dot, the
 * bubble dot count and the previous and current pull timestamps.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedDotEventResult implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 红点事件内容
     */
    public RedDotEvent event;
    /**
     * RedDotEventStatus labels run from "0" UNKNOWN to "4" INVALID; any other label yields null,
     * not UNKNOWN.
     */
    public RedDotEventStatus status;
    /**
     * 是否显示小红点
     */
    @SerializedName("has_red_dot")
    public boolean hasRedDot;
    /**
     * 气泡类型的红点的头部小圆点个数
     */
    public long count;
    /**
     * 上次拉取时间
     */
    @SerializedName("previous_timestamp")
    public long previousTimestamp;
    /**
     * 本次拉取时间
     */
    @SerializedName("current_timestamp")
    public long currentTimestamp;

}
