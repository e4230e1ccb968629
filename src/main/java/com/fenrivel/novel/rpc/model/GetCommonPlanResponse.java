/*
 * Response model for the common-plan call, with the same envelope as GetCellChangeResponse. code
 * and message give the outcome, data holds a BookTabInfo, and logID and tTStable map to the log_id
 * and tt_stable keys.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class GetCommonPlanResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    public ApiErrorCode code;
    @SerializedName("tt_stable")
    public String tTStable;
    public String message;
    public BookTabInfo data;
    @SerializedName("log_id")
    public String logID;
}
