package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;

/**
 * Tag descriptor. focus, genre, id, name and type have no FieldName and are keyed by their Java
 * names.
 */
@RpcKeep
public class TagData implements Serializable {
    @FieldName("english_name")
    public String englishName;
    public boolean focus;
    public I18nNovelGenre genre;
    @FieldName("group_id")
    public String groupId;
    public String id;
    public String name;
    public TagType type;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = TypeRefs.class;
}
