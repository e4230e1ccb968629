/*
 * Response envelope for the character list: an ArticleApiERR code, a message, log and debug
 * strings, a header, flashRequestExt and the CharacterListData page.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCharacterListResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;



    public ArticleApiERR code;



    public String message;


    @SerializedName("log_id")
    public String logID;


    @SerializedName("debug_info")
    public String debugInfo;


    /**
     * Read from the capitalized key "Header", unlike the snake_case keys of the other annotated
     * fields.
     */
    @SerializedName("Header")
    public CustomRespHeader header;


    public String flashRequestExt;


    /**
     * Null when the JSON has no data field.
     */
    public CharacterListData data;

}
