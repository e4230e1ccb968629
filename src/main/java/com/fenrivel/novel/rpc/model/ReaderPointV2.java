/*
 * Holds one point as three ints under the start_* keys. A field left out of the payload stays 0.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * Holds only the start triple of PositionV2, with the same keys.
 */
@RpcKeep
public class ReaderPointV2 implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * These keys match the start fields of PositionV2, so changing one string here makes the two
     * shapes disagree.
     */
    @SerializedName("start_container_index")
    public int startContainerIndex;
    @SerializedName("start_element_index")
    public int startElementIndex;
    @SerializedName("start_element_offset")
    public int startElementOffset;
}
