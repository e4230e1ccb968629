/*
 * Holds one item's fields as Gson reads and writes them in JSON. Each field is matched to a
 * snake_case key through @SerializedName, or to its own name where no annotation is given. Nearly
 * every field is a String, even counts, prices, timestamps and ids, so the caller must parse
 * numeric values. Any key missing from the JSON leaves its field null.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ApiItemInfo implements Serializable {
    /**
     * Set explicitly so Java serialization does not compute the UID from the class shape. Adding
     * or removing fields therefore does not stop older serialized instances from loading.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("item_id")
    public String itemId;
    @SerializedName("book_name")
    public String bookName;
    /**
     * Named bookAbstract because abstract is a Java keyword, while the annotation keeps the JSON
     * key as abstract.
     */
    @SerializedName("abstract")
    public String bookAbstract;
    public String category;
    @SerializedName("book_id")
    public String bookId;
    public String author;
    @SerializedName("thumb_url")
    public String thumbUrl;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("read_count")
    public String readCount;
    @SerializedName("progress_rate")
    public String progressRate;
    public String tags;
    @SerializedName("read_timestamp")
    public String readTimestamp;
    /**
     * readTimestamp and readTimestampMs come from separate keys, both as strings, and neither is
     * derived from the other here, so each must be read and parsed on its own.
     */
    @SerializedName("read_timestamp_ms")
    public String readTimestampMs;
    @SerializedName("data_rate")
    public String dataRate;
    @SerializedName("sale_status")
    public String saleStatus;
    @SerializedName("free_status")
    public String freeStatus;
    @SerializedName("ban_city")
    public String banCity;
    @SerializedName("book_type")
    public String bookType;
    @SerializedName("word_number")
    public String wordNumber;
    public String title;
    @SerializedName("item_content")
    public String itemContent;
    public String source;
    @SerializedName("real_chapter_order")
    public String realChapterOrder;
    public String genre;
    @SerializedName("origin_chapter_title")
    public String originChapterTitle;
    @SerializedName("creation_status")
    public String creationStatus;
    public String version;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("copyright_info")
    public String copyrightInfo;
    @SerializedName("sub_abstract")
    public String subAbstract;

    @SerializedName("item_status")
    public String itemStatus;
    @SerializedName("next_item_id")
    public String nextItemId;
    @SerializedName("next_group_id")
    public String nextGroupId;
    @SerializedName("pre_item_id")
    public String preItemId;
    @SerializedName("pre_group_id")
    public String preGroupId;
    @SerializedName("content_picture")
    public String contentPicture;
    public String vid;
    public String platform;
    @SerializedName("complete_category")
    public String completeCategory;
    @SerializedName("discount_custom_total_price")
    public String discountCustomTotalPrice;
    @SerializedName("total_price")
    public String totalPrice;
    @SerializedName("custom_total_price")
    public String customTotalPrice;
    @SerializedName("recommend_group_id")
    public String recommendGroupId;
    @SerializedName("recommend_info")
    public String recommendInfo;
    @SerializedName("serial_count")
    public String serialCount;
    @SerializedName("ad_free_show")
    public String adFreeShow;
    /**
     * The only list field, and it stays null rather than empty when the key is absent, so check
     * for null before iterating.
     */
    @SerializedName("recommend_pictures")
    public List<String> recommendPictures;
}
