package com.fenrivel.novel.pbrpc.model;

import com.bytedance.rpc.annotation.RpcKeep;

import f.c.m0.y.e_2;
import f.o.e.v.b;

import java.io.Serializable;
import java.util.List;

/**
 * A Serializable model whose fields are almost all Strings, including counts, times, ids and flags
 * such as word_number or is_ebook. Callers must parse these themselves and expect null or
 * non-numeric text.
 */
@RpcKeep
public class ApiBookInfo implements Serializable {

    /**
     * Kept fixed so instances serialized earlier still deserialize. Changing it makes stored
     * copies unreadable.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Static, so it is not serialized. Removing it changes what this class references.
     */
    private static Class fieldTypeClassRef = e_2.class;

    @b("create_time")
    public String createTime;

    @b("book_id")
    public String id;

    @b("book_name")
    public String name;

    /**
     * This field and the others without an annotation use the field name as is. Renaming one
     * changes its key.
     */
    public String author;

    @b("author_id")
    public String authorId;

    /**
     * The field is named mAbstract because abstract is a Java keyword. The key stays "abstract".
     */
    @b("abstract")
    public String mAbstract;

    @b("sub_abstract")
    public String subAbstract;

    @b("thumb_url")
    public String thumbUrl;

    @b("word_number")
    public String wordNumber;

    @b("last_publish_time")
    public String lastPublishTime;

    @b("subscribe_num")
    public String subscribeNum;

    @b("total_price")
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
     * This is the only enum-typed field. An unmapped server value may leave it null.
     */
    @b("featured_tag")
    public FeaturedTagType featuredTag;

    @b("alias_name")
    public String aliasName;

    @b("tts_status")
    public String ttsStatus;

    @b("book_type")
    public String bookType;

    @b("play_num")
    public String playNum;

    @b("media_id")
    public String mediaId;

    @b("latest_read_item_id")
    public String latestReadItemId;

    @b("book_status")
    public String bookStatus;

    @b("chapter_number")
    public String chapterNumber;

    @b("reader_uv_history")
    public String readerUvHistory;

    @b("show_creation_status")
    public String showCreationStatus;

    @b("creation_status")
    public String creationStatus;

    @b("serial_count")
    public String serialCount;

    @b("publish_frequency")
    public String publishFrequency;

    @b("last_chapter_update_time")
    public String lastChapterUpdateTime;

    @b("last_chapter_title")
    public String lastChapterTitle;

    @b("is_ebook")
    public String isEbook;

    @b("tts_availability")
    public String ttsAvailability;

    @b("age_gate")
    public String ageGate;

    @b("category_schema")
    public String categorySchema;

    @b("category_info")
    public String categoryInfo;

    @b("recommend_info")
    public String recommendInfo;

    public String language;

    @b("in_bookshelf")
    public String inbookshelf;

    @b("collect_num")
    public String collectNum;

    @b("back_color")
    public String backColor;

    @b("web_infos")
    public String webInfos;

    @b("genre_type")
    public String genreType;

    @b("sub_genre")
    public String subGenre;

    @b("first_chapter_content")
    public String firstChapterContent;

    @b("last_chapter_item_id")
    public String lastChapterItemId;

    @b("book_icon")
    public String bookIcon;

    @b("thumb_pic")
    public String thumbPic;

    @b("copyright_info")
    public String copyrightInfo;

    @b("filtered_by_age_gate")
    public String filteredByAgeGate;

    @b("first_chapter_group_id")
    public String firstChapterGroupId;

    @b("update_status")
    public String updateStatus;

    /**
     * Lists may be null when absent. Check before iterating.
     */
    @b("chapter_item_id_list")
    public List<String> chapterItemIdList;

    @b("first_chapter_title")
    public String firstChapterTitle;

    @b("channel_id")
    public String channelId;

    @b("category_rank")
    public String categoryRank;

    @b("stat_rank_desc")
    public String statRankDesc;

    @b("last_chapter_group_id")
    public String lastChapterGroupId;

    @b("last_tts_chapter_index")
    public String lastTtsChapterIndex;

    @b("first_chapter_item_id")
    public String firstChapterItemId;

    @b("second_chapter_item_id")
    public String secondChapterItemId;

    @b("stat_infos")
    public List<String> statInfos;

    /**
     * The element type differs from statInfos, which holds plain Strings, so the two are not
     * interchangeable.
     */
    @b("cover_stat_infos")
    public List<StatData> coverStatInfos;

    @b("read_count")
    public String readCount;

    @b("category_v2_ids")
    public String categoryV2Ids;

    @b("last_chapter_first_pass_time")
    public String lastChapterFirstPassTime;

    @b("read_progress")
    public String readProgress;

    @b("last_chapter_index")
    public String lastChapterIndex;

    @b("color_dominate")
    public String colorDominate;

    @b("in_listen_bookshelf")
    public String inListenBookshelf;

    @b("listen_bookshelf_name")
    public String listenBookshelfName;

    @b("related_novel_bookid")
    public String relatedNovelBookid;

    /**
     * Self-referential: a book can nest another ApiBookInfo. Code that walks or copies this graph
     * must stop at cycles or at a depth limit.
     */
    @b("related_novel_info")
    public ApiBookInfo relatedNovelInfo;

    @b("related_audio_bookids")
    public String relatedAudioBookids;

    /**
     * Same nesting as relatedNovelInfo, but as a list. Each element may carry its own related
     * infos.
     */
    @b("related_audio_infos")
    public List<ApiBookInfo> relatedAudioInfos;

    @b("comic_show_type")
    public String comicShowType;

    @b("chapter_sort_order")
    public String chapterSortOrder;

    @b("novel_text_type")
    public String novelTextType;

    @b("show_creation_status_v2")
    public String showCreationStatusV2;

    @b("latest_listen_item_id")
    public String latestListenItemId;

    @b("shelf_cnt_history")
    public String shelfCntHistory;

    @b("recommend_group_id")
    public String recommendGroupId;

    @b("search_result_id")
    public String searchResultId;

    @b("search_num")
    public String searchNum;

}
