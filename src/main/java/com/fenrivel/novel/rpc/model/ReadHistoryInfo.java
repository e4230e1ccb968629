/*
 * Gson model of one history row, filled from snake_case keys. The stopping point comes both as
 * itemId and as chapterIndex with chapterTitle, and progressRate is a float.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One entry of a user's reading history: the book and where its reading stopped. */
public class ReadHistoryInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("book_info")
    public ApiBookInfo bookInfo;
    @SerializedName("read_time")
    public long readTime;
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("chapter_index")
    public int chapterIndex;
    @SerializedName("chapter_title")
    public String chapterTitle;
    @SerializedName("progress_rate")
    public float progressRate;
}
