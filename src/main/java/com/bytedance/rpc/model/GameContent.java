/*
 * Describes one game entry: mp_name, mp_id, a summary, an icon URL, a label, a schema string and a
 * nested DisplayContentInfo.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;

public class GameContent implements java.io.Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @com.google.gson.annotations.SerializedName("mp_name")
    public String mpName;

    @com.google.gson.annotations.SerializedName("game_summary")
    public String gameSummary;

    @com.google.gson.annotations.SerializedName("mp_id")
    public String mpId;

    @com.google.gson.annotations.SerializedName("icon_url")
    public String iconUrl;

    /**
     * An absent key leaves null, so reading its video or frame fields needs a null check on this
     * object first.
     */
    @com.google.gson.annotations.SerializedName("display_content_info")
    public DisplayContentInfo displayContentInfo;

    public String schema;

    @com.google.gson.annotations.SerializedName("label_desc")
    public String labelDesc;

}
