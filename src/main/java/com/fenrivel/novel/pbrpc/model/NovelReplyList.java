package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class NovelReplyList implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = e_2.class;
   /**
    * count has no annotation, unlike the other fields here.
    */
   public long count;
   @b("reply_list")
   public List<NovelReply> replyList;
   @b("has_more")
   public boolean hasMore;
   /**
    * Offset for the next page; it is only meaningful while hasMore is true.
    */
   @b("next_offset")
   public long nextOffset;
}
