package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;

import java.io.Serializable;
import java.util.List;

/**
 * Every field, numbers included, is a String, so counts, prices and timestamps come as text and
 * must be parsed by the reader. Fields without an annotation use their Java name as the wire key.
 */
@RpcKeep
public class ApiItemInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;

    @f.o.e.v.b("item_id")
    public String itemId;
    @f.o.e.v.b("book_name")
    public String bookName;
    /**
     * The wire key is "abstract", a Java keyword, so the field needs another name and this
     * annotation.
     */
    @f.o.e.v.b("abstract")
    public String bookAbstract;
    public String category;
    @f.o.e.v.b("book_id")
    public String bookId;
    public String author;
    @f.o.e.v.b("thumb_url")
    public String thumbUrl;
    @f.o.e.v.b("create_time")
    public String createTime;
    @f.o.e.v.b("read_count")
    public String readCount;
    @f.o.e.v.b("progress_rate")
    public String progressRate;
    public String tags;
    @f.o.e.v.b("read_timestamp")
    public String readTimestamp;
    /**
     * Carries the same moment as read_timestamp, here in milliseconds, sent as a separate key.
     */
    @f.o.e.v.b("read_timestamp_ms")
    public String readTimestampMs;
    @f.o.e.v.b("data_rate")
    public String dataRate;
    @f.o.e.v.b("sale_status")
    public String saleStatus;
    @f.o.e.v.b("free_status")
    public String freeStatus;
    @f.o.e.v.b("ban_city")
    public String banCity;
    @f.o.e.v.b("book_type")
    public String bookType;
    @f.o.e.v.b("word_number")
    public String wordNumber;
    public String title;
    @f.o.e.v.b("item_content")
    public String itemContent;
    public String source;
    @f.o.e.v.b("real_chapter_order")
    public String realChapterOrder;
    public String genre;
    @f.o.e.v.b("origin_chapter_title")
    public String originChapterTitle;
    @f.o.e.v.b("creation_status")
    public String creationStatus;
    public String version;
    @f.o.e.v.b("group_id")
    public String groupId;
    @f.o.e.v.b("copyright_info")
    public String copyrightInfo;
    @f.o.e.v.b("sub_abstract")
    public String subAbstract;

    @f.o.e.v.b("item_status")
    public String itemStatus;
    @f.o.e.v.b("next_item_id")
    public String nextItemId;
    @f.o.e.v.b("next_group_id")
    public String nextGroupId;
    @f.o.e.v.b("pre_item_id")
    public String preItemId;
    @f.o.e.v.b("pre_group_id")
    public String preGroupId;
    @f.o.e.v.b("content_picture")
    public String contentPicture;
    public String vid;
    public String platform;
    @f.o.e.v.b("complete_category")
    public String completeCategory;
    @f.o.e.v.b("discount_custom_total_price")
    public String discountCustomTotalPrice;
    @f.o.e.v.b("total_price")
    public String totalPrice;
    @f.o.e.v.b("custom_total_price")
    public String customTotalPrice;
    @f.o.e.v.b("recommend_group_id")
    public String recommendGroupId;
    @f.o.e.v.b("recommend_info")
    public String recommendInfo;
    @f.o.e.v.b("serial_count")
    public String serialCount;
    @f.o.e.v.b("ad_free_show")
    public String adFreeShow;
    /**
     * The only list field here; it is null, not empty, when the key is missing.
     */
    @f.o.e.v.b("recommend_pictures")
    public List<String> recommendPictures;
}
