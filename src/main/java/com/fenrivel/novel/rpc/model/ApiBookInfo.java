/*
 * Holds one book record exchanged as JSON, with Gson filling public fields from keys named by
 * @SerializedName or, where there is no annotation, by the field name itself. Almost every field
 * is a String, including numeric-looking ones such as word_number, score and read_count, so
 * parsing is left to the code that reads them. Nested data uses FeaturedTagType, StatData and
 * ApiBookInfo itself, the last letting a book embed related books. A key missing from the JSON
 * leaves its field null.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import com.bytedance.rpc.serialize.ActorPageInfo;
import com.bytedance.rpc.annotation.RpcKeep;


import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ApiBookInfo implements Serializable {

    /**
     * Pinned to 0L so the Java serialization version check does not depend on a value the JVM
     * would otherwise compute from the class's shape; adding a field does not by itself reject
     * older serialized copies.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Static, so neither Gson nor Java serialization includes it in the record; it only holds a
     * reference to the ActorPageInfo class.
     */
    private static Class fieldTypeClassRef = ActorPageInfo.class;

    @SerializedName("create_time")
    public String createTime;

    /**
     * The Java names id and name differ from the JSON keys book_id and book_name; the annotations,
     * not the field names, fix the wire format.
     */
    @SerializedName("book_id")
    public String id;

    @SerializedName("book_name")
    public String name;

    public String author;

    @SerializedName("author_id")
    public String authorId;

    /**
     * abstract is a Java keyword and cannot be a field name, so the field is mAbstract and the
     * annotation maps it back to the abstract key.
     */
    @SerializedName("abstract")
    public String mAbstract;

    @SerializedName("sub_abstract")
    public String subAbstract;

    @SerializedName("thumb_url")
    public String thumbUrl;

    /**
     * Kept as text like most counts here; a caller wanting a number must parse it and handle null
     * or non-numeric strings itself.
     */
    @SerializedName("word_number")
    public String wordNumber;

    @SerializedName("last_publish_time")
    public String lastPublishTime;

    @SerializedName("subscribe_num")
    public String subscribeNum;

    @SerializedName("total_price")
    public String totalPrice;

    public String genre;

    public String source;

    public String platform;

    public String role;

    public String gender;

    public String type;

    public String score;

    public String exclusive;

    /**
     * An enum rather than a string, so Gson must match the JSON value against FeaturedTagType's
     * serialized names; a value it does not recognize leaves this field null.
     */
    @SerializedName("featured_tag")
    public FeaturedTagType featuredTag;

    @SerializedName("alias_name")
    public String aliasName;

    @SerializedName("tts_status")
    public String ttsStatus;

    @SerializedName("book_type")
    public String bookType;

    @SerializedName("play_num")
    public String playNum;

    @SerializedName("media_id")
    public String mediaId;

    @SerializedName("latest_read_item_id")
    public String latestReadItemId;

    @SerializedName("book_status")
    public String bookStatus;

    @SerializedName("chapter_number")
    public String chapterNumber;

    @SerializedName("reader_uv_history")
    public String readerUvHistory;

    @SerializedName("show_creation_status")
    public String showCreationStatus;

    @SerializedName("creation_status")
    public String creationStatus;

    @SerializedName("serial_count")
    public String serialCount;

    @SerializedName("publish_frequency")
    public String publishFrequency;

    @SerializedName("last_chapter_update_time")
    public String lastChapterUpdateTime;

    @SerializedName("last_chapter_title")
    public String lastChapterTitle;

    @SerializedName("is_ebook")
    public String isEbook;

    @SerializedName("tts_availability")
    public String ttsAvailability;

    @SerializedName("age_gate")
    public String ageGate;

    @SerializedName("category_schema")
    public String categorySchema;

    @SerializedName("category_info")
    public String categoryInfo;

    @SerializedName("recommend_info")
    public String recommendInfo;

    public String language;

    @SerializedName("in_bookshelf")
    public String inbookshelf;

    @SerializedName("collect_num")
    public String collectNum;

    @SerializedName("back_color")
    public String backColor;

    @SerializedName("web_infos")
    public String webInfos;

    @SerializedName("genre_type")
    public String genreType;

    @SerializedName("sub_genre")
    public String subGenre;

    @SerializedName("first_chapter_content")
    public String firstChapterContent;

    @SerializedName("last_chapter_item_id")
    public String lastChapterItemId;

    @SerializedName("book_icon")
    public String bookIcon;

    @SerializedName("thumb_pic")
    public String thumbPic;

    @SerializedName("copyright_info")
    public String copyrightInfo;

    @SerializedName("filtered_by_age_gate")
    public String filteredByAgeGate;

    @SerializedName("first_chapter_group_id")
    public String firstChapterGroupId;

    @SerializedName("update_status")
    public String updateStatus;

    /**
     * When the key is absent the list stays null rather than empty, so check for null before
     * iterating.
     */
    @SerializedName("chapter_item_id_list")
    public List<String> chapterItemIdList;

    @SerializedName("first_chapter_title")
    public String firstChapterTitle;

    @SerializedName("channel_id")
    public String channelId;

    @SerializedName("category_rank")
    public String categoryRank;

    @SerializedName("stat_rank_desc")
    public String statRankDesc;

    @SerializedName("last_chapter_group_id")
    public String lastChapterGroupId;

    @SerializedName("last_tts_chapter_index")
    public String lastTtsChapterIndex;

    @SerializedName("first_chapter_item_id")
    public String firstChapterItemId;

    @SerializedName("second_chapter_item_id")
    public String secondChapterItemId;

    /**
     * statInfos holds plain strings while coverStatInfos below holds StatData objects, so the two
     * lists are decoded differently and are not interchangeable.
     */
    @SerializedName("stat_infos")
    public List<String> statInfos;

    @SerializedName("cover_stat_infos")
    public List<StatData> coverStatInfos;

    @SerializedName("read_count")
    public String readCount;

    @SerializedName("category_v2_ids")
    public String categoryV2Ids;

    @SerializedName("last_chapter_first_pass_time")
    public String lastChapterFirstPassTime;

    @SerializedName("read_progress")
    public String readProgress;

    @SerializedName("last_chapter_index")
    public String lastChapterIndex;

    @SerializedName("color_dominate")
    public String colorDominate;

    @SerializedName("in_listen_bookshelf")
    public String inListenBookshelf;

    @SerializedName("listen_bookshelf_name")
    public String listenBookshelfName;

    @SerializedName("related_novel_bookid")
    public String relatedNovelBookid;

    /**
     * A nested record of the same type, so a related book can itself carry related books; nesting
     * depth is bounded only by the JSON received.
     */
    @SerializedName("related_novel_info")
    public ApiBookInfo relatedNovelInfo;

    @SerializedName("related_audio_bookids")
    public String relatedAudioBookids;

    @SerializedName("related_audio_infos")
    public List<ApiBookInfo> relatedAudioInfos;

    @SerializedName("comic_show_type")
    public String comicShowType;

    @SerializedName("chapter_sort_order")
    public String chapterSortOrder;

    @SerializedName("novel_text_type")
    public String novelTextType;

    @SerializedName("show_creation_status_v2")
    public String showCreationStatusV2;

    @SerializedName("latest_listen_item_id")
    public String latestListenItemId;

    @SerializedName("shelf_cnt_history")
    public String shelfCntHistory;

    @SerializedName("recommend_group_id")
    public String recommendGroupId;

    @SerializedName("search_result_id")
    public String searchResultId;

    @SerializedName("search_num")
    public String searchNum;

}
