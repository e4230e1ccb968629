/*
 * Holds one book reference: a long id under "book_id" and a string cover address under
 * "cover_url". A missing id reads as the long default 0.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

/**
 * Pairs a numeric book id with its cover address.
 */
@RpcKeep
public class PasswordBookInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("book_id")
    public long    bookId;
    @SerializedName("cover_url")
    public String  coverUrl;
}
