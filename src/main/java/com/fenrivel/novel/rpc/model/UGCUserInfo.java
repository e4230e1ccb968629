/*
 * Serializable Gson model of a user tied to user-generated content: the id as a long, a string and
 * an encrypted string, plus name, avatar, a short type code, tags and an author flag.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UGCUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("user_id")
    public long userId;

    @SerializedName("user_id_str")
    public String userIdStr;

    @SerializedName("encrypted_user_id")
    public String encryptedUserId;

    @SerializedName("user_name")
    public String userName;

    @SerializedName("user_avatar")
    public String userAvatar;

    @SerializedName("user_type")
    public short userType;

    /**
     * Null when user_tags is absent from the JSON, so check before iterating.
     */
    @SerializedName("user_tags")
    public List<I18nUserTag> userTags;

    @SerializedName("is_book_author")
    public boolean isBookAuthor;

}
