/*
 * Holds three strings for displaying content: a video value, a first_frame value and a
 * material_id, with no parsing or validation applied.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class DisplayContentInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public String video;

    @com.google.gson.annotations.SerializedName("first_frame")
    public String firstFrame;

    @com.google.gson.annotations.SerializedName("material_id")
    public String materialId;

}
