/*
 * Groups a NovelComment with an ApiItemInfo and an ApiBookInfo in one serializable record; Gson
 * fills them from the keys comment, item_info and book_info, and a missing key leaves its field
 * null.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class UserCommentReply implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class<?> fieldTypeClassRef = ActorPageInfo.class;

    /**
     * Without an annotation, the key is presumably the plain field name.
     */
    public NovelComment comment;

    @SerializedName("item_info")
    public ApiItemInfo itemInfo;

    @SerializedName("book_info")
    public ApiBookInfo bookInfo;

}
