/*
 * Response for a book mall home page request: code, message, log_id, data and load_more_now come
 * from the body, while Cache-Control and tt_stable are read from response headers.
 */
package com.fenrivel.novel.rpc.model;

import lib.rpc.core.annotation.ParamLocation;
import lib.rpc.core.annotation.ModelMarker;
import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@ModelMarker
@RpcKeep
public class GetBookMallHomePageResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    /**
     * code, data and message have no SerializedName, so their keys match the field names.
     */
    @ParamLocation(ActorPageInfo.BODY)
    public ApiErrorCode code;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("Cache-Control")
    public String cacheControl;
    @ParamLocation(ActorPageInfo.BODY)
    public BookTabData data;
    /**
     * 【自用】
     * 端上通过本字段判断是否继续请求下一页（而非自行通过请求limit信息判断）
     */
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("load_more_now")
    public boolean loadMoreNow;
    /**
     * log-id
     */
    @ParamLocation(ActorPageInfo.BODY)
    @SerializedName("log_id")
    public String logID;
    @ParamLocation(ActorPageInfo.BODY)
    public String message;
    @ParamLocation(ActorPageInfo.HEADER)
    @SerializedName("tt_stable")
    public String tTStable;
}
