/*
 * Response envelope for the fans club join panel. It has the same code, message, log, debug,
 * header and flashRequestExt fields as the character list response, with FansClubJoinPanelData as
 * its payload.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetFansClubJoinPanelResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;



    public ArticleApiERR code;



    public String message;


    @SerializedName("log_id")
    public String logID;


    @SerializedName("debug_info")
    public String debugInfo;


    /**
     * Read from the capitalized key "Header", the only key here that is not snake_case.
     */
    @SerializedName("Header")
    public CustomRespHeader header;


    public String flashRequestExt;


    public FansClubJoinPanelData data;

}
