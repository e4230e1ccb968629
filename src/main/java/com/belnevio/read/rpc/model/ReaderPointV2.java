/*
 * Another form of position, given as a container index, an element index and an offset within that
 * element; Gson fills the three ints from snake_case keys.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class ReaderPointV2 implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Static, so neither Gson nor Java serialization reads or writes it.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName(value = "start_container_index")
    public int startContainerIndex;

    @SerializedName(value = "start_element_index")
    public int startElementIndex;

    @SerializedName(value = "start_element_offset")
    public int startElementOffset;
}
