/*
 * Describes a response to send when blocking: a status code, a content type, extra headers and a
 * body string.
 */
package com.belnevio.read.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BlockDecisionConf implements Serializable {


    /**
     * Bound to the JSON key "statuc_code" exactly as written; a key spelled any other way is not
     * read into this field.
     */
    @SerializedName("statuc_code")
    public int statusCode;
    @SerializedName("content_type")
    public String contentType;
    /**
     * Null when the key is absent; Gson fills this header map from a JSON object.
     */
    @SerializedName("custom_headers")
    public Map<String, String> customHeaders;
    /**
     * No annotation, so it maps to the key "content".
     */
    public String content;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
