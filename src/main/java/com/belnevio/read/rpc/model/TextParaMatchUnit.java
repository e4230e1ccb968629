/*
 * Links a paragraph number and a start time to an item id and index and to element, container and
 * order indices.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class TextParaMatchUnit implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    public int para;
    /**
     * Every numeric field is primitive, so any absent key decodes as 0.
     */
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("item_idx")
    public int itemIdx;
    @SerializedName("item_id")
    public long itemId;
    @SerializedName("element_index")
    public int elementIndex;
    @SerializedName("container_index")
    public int containerIndex;
    @SerializedName("element_order")
    public int elementOrder;
}
