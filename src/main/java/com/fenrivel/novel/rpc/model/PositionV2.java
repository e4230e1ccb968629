/*
 * Describes a text span by its start and its end. Each end is given as a container index, an
 * element index within it and an offset within that element, and the span carries an attached
 * order record. All fields are Gson-mapped.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class PositionV2 implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Int fields missing from the JSON stay 0, so an absent position reads as container 0, element
     * 0, offset 0. That cannot be told apart from a real span at the very start.
     */
    @SerializedName("end_container_index")
    public int        endContainerIndex;
    @SerializedName("end_element_index")
    public int        endElementIndex;
    @SerializedName("end_element_offset")
    public int        endElementOffset;
    @SerializedName("order_info")
    public TtsOrderInfo orderInfo;
    @SerializedName("start_container_index")
    public int        startContainerIndex;
    @SerializedName("start_element_index")
    public int        startElementIndex;
    @SerializedName("start_element_offset")
    public int        startElementOffset;
}
