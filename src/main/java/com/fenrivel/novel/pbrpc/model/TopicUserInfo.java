package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.TypeRefs;
import f.o.e.v.FieldName;

import java.io.Serializable;
import java.util.List;

/**
 * The field isTopicBookAuthor maps to is_comment_book_author; the wire key, not the Java name,
 * decides the mapping.
 */
@RpcKeep
public class TopicUserInfo implements Serializable {
    @FieldName("encrypted_user_id")
    public String encryptedUserId;
    @FieldName("is_comment_book_author")
    public boolean isTopicBookAuthor;
    @FieldName("user_avatar")
    public String userAvatar;
    @FieldName("user_id")
    public long userId;
    @FieldName("user_name")
    public String userName;
    @FieldName("user_tags")
    public List<I18nUserTag> userTags;
    /**
     * userType is a short, so values beyond the short range cannot be held here.
     */
    @FieldName("user_type")
    public short userType;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = TypeRefs.class;
}
