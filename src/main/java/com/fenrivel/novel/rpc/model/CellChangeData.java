/*
 * Carries a single CellViewData with its own has_more flag, next offset and session id, the same
 * three keys BookTabInfo uses for a whole tab. hasMore and nextOffset read as false and 0 when
 * absent.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class CellChangeData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public CellViewData cell;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("next_offset")
    public long nextOffset;
    @SerializedName("session_id")
    public String sessionId;
}
