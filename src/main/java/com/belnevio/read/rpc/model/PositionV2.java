/*
 * Marks a span of article text at three levels for each end: container index, element index within
 * that container, and character offset within that element. It also carries a TtsOrderInfo, and
 * Gson binds each field under its snake_case key.
 */
package com.belnevio.read.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class PositionV2 implements Serializable {

    /**
     * 文章开始位置容器index
     **/
    @SerializedName("start_container_index")
    public int startContainerIndex;

    /**
     * 文章结束位置容器index
     **/
    @SerializedName("end_container_index")
    public int endContainerIndex;

    /**
     * 文章开始位置容器中的list_element_index
     **/
    @SerializedName("start_element_index")
    public int startElementIndex;

    /**
     * 文章结束位置容器中的list_element_index
     **/
    @SerializedName("end_element_index")
    public int endElementIndex;

    /**
     * 文章开始位置容器中的list_element中的字符偏移
     **/
    @SerializedName("start_element_offset")
    public int startElementOffset;

    /**
     * 文章结束位置容器中的list_element中的字符偏移
     **/
    @SerializedName("end_element_offset")
    public int endElementOffset;

    /**
     * A reference field that stays null when the JSON lacks "order_info", unlike the int fields,
     * which default to 0.
     */
    @SerializedName("order_info")
    public TtsOrderInfo orderInfo;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    private static final long serialVersionUID = 0L;

}
