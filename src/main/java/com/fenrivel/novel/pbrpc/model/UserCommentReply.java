package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

@RpcKeep
public class UserCommentReply implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = e_2.class;

    /**
     * Without an annotation, the key is presumably the plain field name.
     */
    public NovelComment comment;

    @b("item_info")
    public ApiItemInfo itemInfo;

    @b("book_info")
    public ApiBookInfo bookInfo;

}
