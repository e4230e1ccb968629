/*
 * Groups an image, title, subtitle, button text, a schema string and a payload type, each read
 * from the JSON key in its annotation or its field name.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class AiBotActionPayloadInfo implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @com.google.gson.annotations.SerializedName("head_img")
    public String headImg;

    public String title;

    public String schema;

    @com.google.gson.annotations.SerializedName("sub_title")
    public String subTitle;

    @com.google.gson.annotations.SerializedName("button_text")
    public String buttonText;

    /**
     * Gson matches the quoted numbers "0" to "2" declared on AiBotActionPayloadType, and any other
     * value decodes to null.
     */
    @com.google.gson.annotations.SerializedName("payload_type")
    public AiBotActionPayloadType payloadType;

}
