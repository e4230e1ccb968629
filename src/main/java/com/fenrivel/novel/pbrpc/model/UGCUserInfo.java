package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class UGCUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = e_2.class;

    /**
     * The id arrives both as a long and as a string, so code may read either one.
     */
    @b("user_id")
    public long userId;

    @b("user_id_str")
    public String userIdStr;

    @b("encrypted_user_id")
    public String encryptedUserId;

    @b("user_name")
    public String userName;

    @b("user_avatar")
    public String userAvatar;

    @b("user_type")
    public short userType;

    /**
     * Reference fields such as this list stay null when absent, not empty.
     */
    @b("user_tags")
    public List<I18nUserTag> userTags;

    @b("is_book_author")
    public boolean isBookAuthor;

}
