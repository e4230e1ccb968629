/*
 * Holds a content type, the id of a replacing item and string event parameters, each filled from
 * the JSON key named in its annotation.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class AdReplaceInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * Static, so neither Gson nor Java serialization writes it.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @com.google.gson.annotations.SerializedName("content_type")
    public VideoContentType contentType;

    @com.google.gson.annotations.SerializedName("replace_item_id")
    public String replaceItemId;

    @com.google.gson.annotations.SerializedName("event_params")
    public java.util.Map<String,String> eventParams;

}
