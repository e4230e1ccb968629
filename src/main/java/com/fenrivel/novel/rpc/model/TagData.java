package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * Tag descriptor. focus, genre, id, name and type have no SerializedName and are keyed by their Java
 * names.
 */
@RpcKeep
public class TagData implements Serializable {
    @SerializedName("english_name")
    public String englishName;
    public boolean focus;
    public I18nNovelGenre genre;
    @SerializedName("group_id")
    public String groupId;
    public String id;
    public String name;
    public TagType type;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
