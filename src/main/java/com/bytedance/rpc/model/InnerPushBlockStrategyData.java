/*
 * Per message type, holds booleans telling whether an in-app push should avoid the subscribe
 * recall popup or the reader single column, or show only on the series bottom tab.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InnerPushBlockStrategyData implements Serializable {
    /**
     * A fixed ID means Java serialization does not compute one from the fields.
     */
    private static final long serialVersionUID = 0L;

    // 实际类型
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * 消息类型
     */
    @SerializedName("msg_type")
    public int msgType;

    /**
     * 避开订阅召回弹窗
     */
    @SerializedName("avoid_subscribe_recall_popup")
    public boolean avoidSubscribeRecallPopup;

    /**
     * 避开阅读器单列
     */
    @SerializedName("avoid_reader_single_col")
    public boolean avoidReaderSingleCol;

    /**
     * 是否只在剧集底部 tab 展示
     */
    @SerializedName("only_series_bottom_tab")
    public boolean onlySeriesBottomTab;
}
