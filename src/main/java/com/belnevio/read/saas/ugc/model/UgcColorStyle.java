/*
 * A color style that pairs a background and a text color for the normal and dark appearances, each
 * kept as a string.
 */
package com.belnevio.read.saas.ugc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UgcColorStyle implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;


    @SerializedName("bg_color")
    public String bgColor;

    @SerializedName("text_color")
    public String textColor;

    /**
     * The dark pair is separate from bgColor and textColor, so each of the four may be set or
     * missing on its own.
     */
    @SerializedName("dark_bg_color")
    public String darkBgColor;

    @SerializedName("dark_text_color")
    public String darkTextColor;
}
