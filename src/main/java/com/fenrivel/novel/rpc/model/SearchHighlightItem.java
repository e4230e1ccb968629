/*
 * A Gson-mapped search highlight holding plain text, rich text and a nested list of positions.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchHighlightItem implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("rich_text")
    public String          richText;
    public String          text;
    /**
     * Gson builds this as a list of lists of Long, so an inner element is null wherever the JSON
     * holds null.
     */
    @SerializedName("high_light_position")
    public List<List<Long>> highLightPosition;
}
