/*
 * Describes one highlighted quote from a book chapter for Gson: its ids, text, rank, counts, tags,
 * chapter and paragraph position, link and an extra string map. Tag data comes in two forms, a
 * single GoldenSayingTagType and a list of GoldenSayingTagTypeV2, and both enums give their
 * constants @SerializedName labels starting at "0". The fields without @SerializedName are
 * content, rank and extra, and they take their JSON key from the field name under the Gson
 * instance's naming policy.
 */
package com.bytedance.rpc.model;

import com.bytedance.rpc.serialize.ActorPageInfo;
import com.fenrivel.novel.rpc.model.SecondaryInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Gson leaves absent keys untouched, so missing numbers read as 0 and missing objects, lists and
 * maps stay null; an unrecognised tag label also yields a null enum rather than an error.
 */
public class GoldenSayingData implements Serializable {

    /**
     * 序列化用
     */
    private static final long serialVersionUID = 0L;

    /**
     * 实际类型
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;
    /**
     * book_id
     */
    @SerializedName("book_id")
    public String bookId;
    /**
     * item_id
     */
    @SerializedName("item_id")
    public String itemId;
    /**
     * golden saying id
     */
    @SerializedName("golden_saying_id")
    public String goldenSayingId;
    /**
     * 金句内容
     */
    public String content;
    /**
     * 排名
     */
    public int rank;
    /**
     * 评论计数
     */
    @SerializedName("comment_count")
    public long commentCount;
    /**
     * line_count
     */
    @SerializedName("line_count")
    public long lineCount;
    /**
     * 类型
     */
    @SerializedName("tag_type")
    public GoldenSayingTagType tagType;
    /**
     * 章节序号
     */
    @SerializedName("chapter_order")
    public int chapterOrder;
    /**
     * 段落id
     */
    @SerializedName("paragraph_id")
    public String paragraphId;
    /**
     * saying_lines
     */
    @SerializedName("saying_lines")
    public int sayingLines;
    /**
     * 标题
     */
    @SerializedName("chapter_title")
    public String chapterTitle;
    /**
     * tag_types_list
     */
    @SerializedName("tag_types_list")
    public List<GoldenSayingTagTypeV2> tagTypesList;
    /**
     * stat_info_list
     */
    @SerializedName("stat_info_list")
    public List<SecondaryInfo> statInfoList;
    /**
     * 金句位置信息
     */
    @SerializedName("position_info_v2")
    public PositionInfoV2 positionInfoV2;
    /**
     * 金句文案跳转链接
     */
    @SerializedName("jump_url")
    public String jumpUrl;
    /**
     * 扩展信息
     */
    public Map<String, String> extra;

}
