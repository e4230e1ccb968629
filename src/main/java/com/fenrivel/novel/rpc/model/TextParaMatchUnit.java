/*
 * Serializable record of where a paragraph match sits: container, element and item indexes plus an
 * item id and a start time, which Gson reads from the snake_case keys given by SerializedName.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * Locates a paragraph match. para has no SerializedName and is keyed by its Java name.
 */
@RpcKeep
public class TextParaMatchUnit implements Serializable {
    @SerializedName("container_index")
    public int containerIndex;
    @SerializedName("element_index")
    public int elementIndex;
    @SerializedName("element_order")
    public int elementOrder;
    /**
     * itemId and startTime are longs, while the index fields are ints.
     */
    @SerializedName("item_id")
    public long itemId;
    @SerializedName("item_idx")
    public int itemIdx;
    public int para;
    @SerializedName("start_time")
    public long startTime;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
