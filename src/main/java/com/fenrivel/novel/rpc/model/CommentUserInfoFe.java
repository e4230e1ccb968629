/*
 * Serializable RPC model of a comment's author: identity, display data, tags and an author flag.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

/**
 * Same keys as CommentUserInfo, except that "user_id" is a String.
 */
@RpcKeep
public class CommentUserInfoFe implements Serializable {

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ActorPageInfo.class;

	/**
	 * Copying this into CommentUserInfo's long userId needs parsing, for example with
	 * Long.parseLong, which throws on non-numeric text.
	 */
	@SerializedName(value = "user_id") public String userId;

	@SerializedName(value = "user_name") public String userName;

	/**
	 * A short holds only -32768 to 32767, and an absent key reads as 0.
	 */
	@SerializedName(value = "user_type") public short userType;

	@SerializedName(value = "user_avatar") public String userAvatar;

	@SerializedName(value = "user_tags") public List<I18nUserTag> userTags;

	@SerializedName(value = "is_comment_book_author") public boolean isCommentBookAuthor;

	@SerializedName(value = "encrypted_user_id") public String encryptedUserId;

}
