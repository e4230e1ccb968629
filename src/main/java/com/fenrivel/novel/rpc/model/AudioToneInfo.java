/*
 * Carries a related item id, a title and a book id as strings, plus an isGray flag that reads as
 * false when its key is absent.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;

@RpcKeep
public class AudioToneInfo implements Serializable {

    /**
     * The JSON key is matched exactly as written, so changing its spelling here would stop the
     * value from being read.
     */
    @SerializedName("realted_item_id")
    public String realtedItemId;
    public String title;
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("is_gray")
    public boolean isGray;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;
}
