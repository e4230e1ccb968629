/*
 * Records whether the medal sticker board was edited and where each sticker sits, as a
 * string-to-string map.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * The coordinates map is keyed by its field name and stays null if it is missing.
 */
public class MedalStickerBoard implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * 是否编辑过
     */
    @SerializedName("is_edited")
    public boolean isEdited;
    /**
     * 各个挂件位置
     */
    public Map<String, String> coordinates;

}
