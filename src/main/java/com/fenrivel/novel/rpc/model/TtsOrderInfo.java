/*
 * Serializable Gson model for a pair of element order numbers, read from start_element_order and
 * end_element_order.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class TtsOrderInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Left at 0 when the JSON has no such key.
     */
    @SerializedName("start_element_order")
    public int startElementOrder;

    @SerializedName("end_element_order")
    public int endElementOrder;

}
