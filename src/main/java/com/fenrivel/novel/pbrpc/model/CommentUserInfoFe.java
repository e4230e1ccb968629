package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * Same keys as CommentUserInfo, except that "user_id" is a String.
 */
@RpcKeep
public class CommentUserInfoFe implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = e_2.class;

	@b(value = "user_id") public String userId;

	@b(value = "user_name") public String userName;

	@b(value = "user_type") public short userType;

	@b(value = "user_avatar") public String userAvatar;

	@b(value = "user_tags") public List<I18nUserTag> userTags;

	@b(value = "is_comment_book_author") public boolean isCommentBookAuthor;

	@b(value = "encrypted_user_id") public String encryptedUserId;

}
