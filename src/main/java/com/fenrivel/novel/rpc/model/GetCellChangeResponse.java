/*
 * Response model for the cell-change call. code and message report the outcome, data carries the
 * CellChangeData payload, and logID and tTStable are read from the log_id and tt_stable keys.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetCellChangeResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public ApiErrorCode code;
    @SerializedName("tt_stable")
    public String tTStable;
    public CellChangeData data;
    @SerializedName("log_id")
    public String logID;
    public String message;
}
