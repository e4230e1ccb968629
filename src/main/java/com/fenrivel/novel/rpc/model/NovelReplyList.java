/*
 * Holds one page of NovelReply entries along with a total count, has_more telling whether another
 * page exists, and next_offset to send when requesting that page.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class NovelReplyList implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = ActorPageInfo.class;
   /**
    * This field has no SerializedName, so its JSON key is count.
    */
   public long count;
   @SerializedName("reply_list")
   public List<NovelReply> replyList;
   @SerializedName("has_more")
   public boolean hasMore;
   @SerializedName("next_offset")
   public long nextOffset;
}
