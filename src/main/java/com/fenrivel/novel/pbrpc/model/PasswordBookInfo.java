package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;

/**
 * Pairs a numeric book id with its cover address.
 */
@RpcKeep
public class PasswordBookInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @b("book_id")
    public long    bookId;
    @b("cover_url")
    public String  coverUrl;
}
