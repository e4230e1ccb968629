/*
 * Holds one reply record as public fields that Gson fills from the snake_case JSON keys given by
 * SerializedName; text and status have no annotation, so their field names serve as the keys. Ids
 * tie the reply to its book, item, topic and post and to the comment or reply it answers, and
 * author and addressee data are nested in CommentUserInfo.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * 二级评论返回的内容
 */
@RpcKeep
public class NovelReply implements Serializable {
   /**
    * Fixed serialization id; changing it makes Java serialization reject any instance written with
    * the old id.
    */
   private static final long serialVersionUID = 0L;
   /**
    * Because this field is static, neither Gson with default settings nor Java serialization reads
    * or writes it.
    */
   private static Class fieldTypeClassRef = ActorPageInfo.class;
   @SerializedName("reply_id")
   public long replyId;
   @SerializedName("service_id")
   public short serviceId;
   @SerializedName("item_id")
   public long itemId;
   @SerializedName("book_id")
   public long bookId;
   @SerializedName("topic_id")
   public long topicId;
   @SerializedName("post_id")
   public long postId;
   /**
    * 二级评论文本
    */
   public String text;
   /**
    * 二级评论创建时间戳
    */
   @SerializedName("create_timestamp")
   public long createTimestamp;
   /**
    * 点赞个数
    */
   @SerializedName("digg_count")
   public long diggCount;
   /**
    * 二级评论下的三级评论数
    */
   @SerializedName("reply_cnt")
   public long replyCnt;
   /**
    * 用户基本信息
    */
   @SerializedName("user_info")
   public CommentUserInfo userInfo;
   /**
    * 回复的用户基本信息，如果是二级评论课忽略
    */
   @SerializedName("reply_to_user_info")
   public CommentUserInfo replyToUserInfo;
   /**
    * 0未删除，1用户自删，2管理后台删除
    */
   public short status;

   /**
    * 是否已经点赞
    */
   @SerializedName("user_digg")
   public boolean userDigg;
   /**
    * 作者是否赞过
    */
   @SerializedName("is_author_digg")
   public boolean isAuthorDigg;

   /**
    * 二级评论要回复的评论id
    */
   @SerializedName("reply_to_comment_id")
   public long replyToCommentId;
   /**
    * 三级回复要回复评论的评论id
    */
   @SerializedName("reply_to_reply_id")
   public long replyToReplyId;
}
