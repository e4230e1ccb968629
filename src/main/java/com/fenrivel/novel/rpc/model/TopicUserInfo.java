/*
 * Serializable profile of a user: an encrypted id, a numeric id, a name, an avatar, tags and a
 * type, each bound by SerializedName to its snake_case key.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class TopicUserInfo implements Serializable {
    @SerializedName("encrypted_user_id")
    public String encryptedUserId;
    /**
     * The Java name differs from the key is_comment_book_author, and the annotation, not the field
     * name, decides the wire key.
     */
    @SerializedName("is_comment_book_author")
    public boolean isTopicBookAuthor;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_tags")
    public List<I18nUserTag> userTags;
    @SerializedName("user_type")
    public short userType;
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
