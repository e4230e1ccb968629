/*
 * Pairs a display text with a show_count integer read from JSON.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class AiSearchMoreEntrance implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * A missing key leaves 0.
     */
    @com.google.gson.annotations.SerializedName("show_count")
    public int showCount;

    public String text;

}
