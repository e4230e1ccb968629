/*
 * Carries the episode directory of a video detail reply: two long values read from
 * "once_unlock_num" and "lock_threshold_order", plus a list of VideoDirectoryItem entries that
 * each carry a needUnlock flag.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class VideoDetailDirectoryData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("once_unlock_num")
    public long onceUnlockNum;
    @SerializedName("lock_threshold_order")
    public long lockThresholdOrder;
    /**
     * Null rather than empty when the key is absent, since Gson only assigns fields present in the
     * JSON.
     */
    @SerializedName("item_list")
    public List<VideoDirectoryItem> itemList;
}
