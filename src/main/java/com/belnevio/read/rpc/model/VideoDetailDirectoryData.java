package com.belnevio.read.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import h.q.e.v.b;
import sdk.rpc.serialize.reflect.FieldTypeRef;

import java.io.Serializable;
import java.util.List;

/**
 * Episode directory with unlock rules; each item says whether that video needs unlocking.
 */
@RpcKeep
public class VideoDetailDirectoryData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldTypeRef.class;

    @b("once_unlock_num")
    public long onceUnlockNum;
    @b("lock_threshold_order")
    public long lockThresholdOrder;
    /**
     * Null when the key is absent on the wire, so callers check it before iterating.
     */
    @b("item_list")
    public List<VideoDirectoryItem> itemList;
}
