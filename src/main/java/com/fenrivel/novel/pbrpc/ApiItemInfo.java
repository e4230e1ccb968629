/*
 * Holds one item record as an immutable Wire protobuf message with 47 tagged fields (46 optional
 * strings and one repeated string list) and converts it to and from the protobuf wire format.
 * Callers fill the nested Builder. Its build() passes the fields and any collected unknown bytes
 * to the constructor, which freezes a copy of the list. ProtoAdapter_ApiItemInfo decodes by
 * feeding each tag read from the wire into a fresh Builder. It encodes by writing every non-null
 * field in ascending tag order, followed by the preserved unknown bytes. newBuilder() reverses
 * build() so a copy can be edited. A new field must be added, with a matching tag, to the
 * constructor, newBuilder, equals, hashCode, toString, decode, encode and encodedSize.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.text.builder.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class ApiItemInfo extends Message<ApiItemInfo, ApiItemInfo.Builder> {
    /**
     * Single codec instance shared by every ApiItemInfo. The constructor hands it to the Message
     * superclass, which uses it whenever the message is encoded. Because it is a static
     * initializer, it exists before any instance can be constructed.
     */
    public static final ProtoAdapter<ApiItemInfo> ADAPTER = new ProtoAdapter_ApiItemInfo();

    /**
     * Fixed serialization id for the Serializable contract that Message brings in.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Each DEFAULT_ constant is the empty string, but Builder fields start as null and the
     * constructor copies builder values exactly as set. A field that was never set therefore reads
     * as null on the message, not as its DEFAULT_ constant.
     */
    public static final String DEFAULT_ABSTRACT_ = "";

    public static final String DEFAULT_AD_FREE_SHOW = "";

    public static final String DEFAULT_AUTHOR = "";

    public static final String DEFAULT_BAN_CITY = "";

    public static final String DEFAULT_BOOK_ID = "";

    public static final String DEFAULT_BOOK_NAME = "";

    public static final String DEFAULT_CATEGORY = "";

    public static final String DEFAULT_COMPLETE_CATEGORY = "";

    public static final String DEFAULT_COPYRIGHT_INFO = "";

    public static final String DEFAULT_CREATE_TIME = "";

    public static final String DEFAULT_CREATION_STATUS = "";

    public static final String DEFAULT_CUSTOM_TOTAL_PRICE = "";

    public static final String DEFAULT_DATA_RATE = "";

    public static final String DEFAULT_DISCOUNT_CUSTOM_TOTAL_PRICE = "";

    public static final String DEFAULT_FREE_STATUS = "";

    public static final String DEFAULT_GENRE = "";

    public static final String DEFAULT_GROUP_ID = "";

    public static final String DEFAULT_ITEM_ID = "";

    public static final String DEFAULT_NEXT_GROUP_ID = "";

    public static final String DEFAULT_NEXT_ITEM_ID = "";

    public static final String DEFAULT_ORIGIN_CHAPTER_TITLE = "";

    public static final String DEFAULT_PLATFORM = "";

    public static final String DEFAULT_PRE_GROUP_ID = "";

    public static final String DEFAULT_PRE_ITEM_ID = "";

    public static final String DEFAULT_READ_COUNT = "";

    public static final String DEFAULT_SALE_STATUS = "";

    public static final String DEFAULT_SERIAL_COUNT = "";

    public static final String DEFAULT_SOURCE = "";

    public static final String DEFAULT_SUB_ABSTRACT = "";

    public static final String DEFAULT_TAGS = "";

    public static final String DEFAULT_THUMB_URL = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_TOTAL_PRICE = "";

    public static final String DEFAULT_VID = "";

    public static final String DEFAULT_WORD_NUMBER = "";

    public static final String DEFAULT_ITEM_CONTENT = "";

    public static final String DEFAULT_CONTENT_PICTURE = "";

    public static final String DEFAULT_RECOMMEND_GROUP_ID = "";

    public static final String DEFAULT_RECOMMEND_INFO = "";

    public static final String DEFAULT_PROGRESS_RATE = "";

    public static final String DEFAULT_READ_TIMESTAMP = "";

    public static final String DEFAULT_VERSION = "";

    public static final String DEFAULT_REAL_CHAPTER_ORDER = "";

    public static final String DEFAULT_BOOK_TYPE = "";

    public static final String DEFAULT_READ_TIMESTAMP_MS = "";

    public static final String DEFAULT_ITEM_STATUS = "";

    /**
     * 章节摘要
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String abstract_;

    /**
     * 是否展示免广文案
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ad_free_show;

    /**
     * Tag 3, optional. It is null when absent from the decoded bytes, and encode then writes
     * nothing for it. An empty string is still written as a present field, so null and "" survive
     * a round trip as different values.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String author;

    /**
     * 书的禁止城市
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ban_city;

    /**
     * Tag 5. Like every scalar here it is held as a string, so it is compared and hashed as text:
     * "007" and "7" are different values to equals and hashCode.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String book_id;

    /**
     * Tag 6; toString prints it under the label book_name.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String book_name;

    /**
     * 书的标签
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String category;

    /**
     * Tag 8. It is decoded and stored independently of category (tag 7); nothing in this class
     * keeps the two consistent.
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String complete_category;

    /**
     * 版权信息
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String copyright_info;

    /**
     * 创建时间
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String create_time;

    /**
     * Tag 11, carried as text; this class never parses or checks its contents.
     */
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String creation_status;

    /**
     * Tag 12. The price travels as a string, and no arithmetic or format check happens anywhere in
     * this class.
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String custom_total_price;

    /**
     * Tag 13, kept as an opaque string.
     */
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String data_rate;

    /**
     * Tag 14. It is separate from custom_total_price (tag 12), and nothing here derives one from
     * the other.
     */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String discount_custom_total_price;

    /**
     * Tag 15, kept as an opaque string.
     */
    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String free_status;

    /**
     * Tag 16. Tags 16 and above take a two-byte key on the wire, which encodedSize accounts for
     * through the library call.
     */
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String genre;

    /**
     * 组id
     */
    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String group_id;

    /**
     * Tag 18, kept as text, so equality is exact string equality.
     */
    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String item_id;

    /**
     * Tag 19, an independent string field; this class never links it to any other message.
     */
    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String next_group_id;

    /**
     * Tag 20, an independent string field.
     */
    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String next_item_id;

    /**
     * Tag 21. It is stored apart from title (tag 32), and both may be set at once.
     */
    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String origin_chapter_title;

    /**
     * Tag 22, kept as an opaque string.
     */
    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String platform;

    /**
     * Tag 23, an independent string field.
     */
    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pre_group_id;

    /**
     * Tag 24, an independent string field.
     */
    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pre_item_id;

    /**
     * 浏览次数
     */
    @WireField(
            tag = 25,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_count;

    /**
     * Tag 26, kept as an opaque string.
     */
    @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sale_status;

    /**
     * Tag 27. Though it looks numeric, it is a string on the wire and in memory.
     */
    @WireField(
            tag = 27,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String serial_count;

    /**
     * Tag 28, kept as an opaque string.
     */
    @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String source;

    /**
     * Tag 29. It is distinct from abstract_ (tag 1), and both are encoded if both are set.
     */
    @WireField(
            tag = 29,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sub_abstract;

    /**
     * 标签
     */
    @WireField(
            tag = 30,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tags;

    /**
     * Tag 31, stored as given with no format check.
     */
    @WireField(
            tag = 31,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String thumb_url;

    /**
     * Tag 32, separate from origin_chapter_title (tag 21).
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    /**
     * 总价格
     */
    @WireField(
            tag = 33,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String total_price;

    /**
     * Tag 34, kept as an opaque string.
     */
    @WireField(
            tag = 34,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String vid;

    /**
     * 总字数
     */
    @WireField(
            tag = 35,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String word_number;

    /**
     * 内容
     */
    @WireField(
            tag = 36,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String item_content;

    /**
     * Tag 37, a single string. The repeated picture values live in recommend_pictures (tag 38).
     */
    @WireField(
            tag = 37,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content_picture;

    /**
     * 推荐列表图片
     */
    @WireField(
            tag = 38,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> recommend_pictures;

    /**
     * 推荐组 Id
     */
    @WireField(
            tag = 39,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String recommend_group_id;

    /**
     * 推荐列表信息
     */
    @WireField(
            tag = 40,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String recommend_info;

    /**
     * 阅读进度
     */
    @WireField(
            tag = 41,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String progress_rate;

    /**
     * 阅读的时间戳
     */
    @WireField(
            tag = 42,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_timestamp;

    /**
     * Tag 43. This is a message field with no link to serialVersionUID.
     */
    @WireField(
            tag = 43,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String version;

    /**
     * Tag 44, held as text; this class never converts it to a number.
     */
    @WireField(
            tag = 44,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String real_chapter_order;

    /**
     * Tag 45, kept as an opaque string.
     */
    @WireField(
            tag = 45,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String book_type;

    /**
     * 阅读的时间戳（毫秒级）
     */
    @WireField(
            tag = 46,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String read_timestamp_ms;

    /**
     * Tag 47, the highest tag in use. A field added later needs an unused tag and a matching entry
     * in every method that walks the fields.
     */
    @WireField(
            tag = 47,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String item_status;

    /**
     * Reached from Builder.build() with the bytes collected by buildUnknownFields(). Strings are
     * taken as set, with no defaults filled in, so unset ones stay null.
     */
    public ApiItemInfo(Builder builder, ByteString unknownFields) {
        // Passing the unknown bytes up keeps fields this class has no tag for. encode writes them
        // back out, so a decode-then-encode pass does not lose them.
        super(ADAPTER, unknownFields);
        this.abstract_ = builder.abstract_;
        this.ad_free_show = builder.ad_free_show;
        this.author = builder.author;
        this.ban_city = builder.ban_city;
        this.book_id = builder.book_id;
        this.book_name = builder.book_name;
        this.category = builder.category;
        this.complete_category = builder.complete_category;
        this.copyright_info = builder.copyright_info;
        this.create_time = builder.create_time;
        this.creation_status = builder.creation_status;
        this.custom_total_price = builder.custom_total_price;
        this.data_rate = builder.data_rate;
        this.discount_custom_total_price = builder.discount_custom_total_price;
        this.free_status = builder.free_status;
        this.genre = builder.genre;
        this.group_id = builder.group_id;
        this.item_id = builder.item_id;
        this.next_group_id = builder.next_group_id;
        this.next_item_id = builder.next_item_id;
        this.origin_chapter_title = builder.origin_chapter_title;
        this.platform = builder.platform;
        this.pre_group_id = builder.pre_group_id;
        this.pre_item_id = builder.pre_item_id;
        this.read_count = builder.read_count;
        this.sale_status = builder.sale_status;
        this.serial_count = builder.serial_count;
        this.source = builder.source;
        this.sub_abstract = builder.sub_abstract;
        this.tags = builder.tags;
        this.thumb_url = builder.thumb_url;
        this.title = builder.title;
        this.total_price = builder.total_price;
        this.vid = builder.vid;
        this.word_number = builder.word_number;
        this.item_content = builder.item_content;
        this.content_picture = builder.content_picture;
        // The picture list is the only field copied. Internal.immutableCopyOf produces an
        // unmodifiable list, so later add() calls on the builder's list cannot reach this message.
        // The name string labels any error it raises.
        this.recommend_pictures = Internal.immutableCopyOf("recommend_pictures", builder.recommend_pictures);
        this.recommend_group_id = builder.recommend_group_id;
        this.recommend_info = builder.recommend_info;
        this.progress_rate = builder.progress_rate;
        this.read_timestamp = builder.read_timestamp;
        this.version = builder.version;
        this.real_chapter_order = builder.real_chapter_order;
        this.book_type = builder.book_type;
        this.read_timestamp_ms = builder.read_timestamp_ms;
        this.item_status = builder.item_status;
    }

    /**
     * Loads a fresh Builder with every field so a caller can change some and build a new message,
     * leaving this one untouched. redact() starts from this method too.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.abstract_ = this.abstract_;
        builder.ad_free_show = this.ad_free_show;
        builder.author = this.author;
        builder.ban_city = this.ban_city;
        builder.book_id = this.book_id;
        builder.book_name = this.book_name;
        builder.category = this.category;
        builder.complete_category = this.complete_category;
        builder.copyright_info = this.copyright_info;
        builder.create_time = this.create_time;
        builder.creation_status = this.creation_status;
        builder.custom_total_price = this.custom_total_price;
        builder.data_rate = this.data_rate;
        builder.discount_custom_total_price = this.discount_custom_total_price;
        builder.free_status = this.free_status;
        builder.genre = this.genre;
        builder.group_id = this.group_id;
        builder.item_id = this.item_id;
        builder.next_group_id = this.next_group_id;
        builder.next_item_id = this.next_item_id;
        builder.origin_chapter_title = this.origin_chapter_title;
        builder.platform = this.platform;
        builder.pre_group_id = this.pre_group_id;
        builder.pre_item_id = this.pre_item_id;
        builder.read_count = this.read_count;
        builder.sale_status = this.sale_status;
        builder.serial_count = this.serial_count;
        builder.source = this.source;
        builder.sub_abstract = this.sub_abstract;
        builder.tags = this.tags;
        builder.thumb_url = this.thumb_url;
        builder.title = this.title;
        builder.total_price = this.total_price;
        builder.vid = this.vid;
        builder.word_number = this.word_number;
        builder.item_content = this.item_content;
        builder.content_picture = this.content_picture;
        // Internal.copyOf gives the builder its own mutable list. Editing it through the builder
        // does not alter the unmodifiable list held by this message.
        builder.recommend_pictures = Internal.copyOf(this.recommend_pictures);
        builder.recommend_group_id = this.recommend_group_id;
        builder.recommend_info = this.recommend_info;
        builder.progress_rate = this.progress_rate;
        builder.read_timestamp = this.read_timestamp;
        builder.version = this.version;
        builder.real_chapter_order = this.real_chapter_order;
        builder.book_type = this.book_type;
        builder.read_timestamp_ms = this.read_timestamp_ms;
        builder.item_status = this.item_status;
        // Carries the unknown bytes into the builder so the rebuilt message still encodes them,
        // unless clearUnknownFields() is called afterwards as redact() does.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only when their unknown bytes and all 47 fields match.
     * Internal.equals treats two nulls as equal but null and "" as different, so a message with an
     * unset title is not equal to one whose title is empty.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity shortcut that skips the field walk.
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ApiItemInfo)) {
            // instanceof is false for null, so equals(null) returns false here.
            return false;
        } else {
            ApiItemInfo that = (ApiItemInfo) obj;
            // The negated OR chain stops at the first mismatch. The picture list is compared with
            // List.equals, which respects order: ["a","b"] and ["b","a"] make the messages
            // unequal. It needs no null guard because the constructor always stores a list.
            return !(!this.unknownFields().equals(that.unknownFields())
                    || !Internal.equals(this.abstract_, that.abstract_)
                    || !Internal.equals(this.ad_free_show, that.ad_free_show)
                    || !Internal.equals(this.author, that.author)
                    || !Internal.equals(this.ban_city, that.ban_city)
                    || !Internal.equals(this.book_id, that.book_id)
                    || !Internal.equals(this.book_name, that.book_name)
                    || !Internal.equals(this.category, that.category)
                    || !Internal.equals(this.complete_category, that.complete_category)
                    || !Internal.equals(this.copyright_info, that.copyright_info)
                    || !Internal.equals(this.create_time, that.create_time)
                    || !Internal.equals(this.creation_status, that.creation_status)
                    || !Internal.equals(this.custom_total_price, that.custom_total_price)
                    || !Internal.equals(this.data_rate, that.data_rate)
                    || !Internal.equals(this.discount_custom_total_price, that.discount_custom_total_price)
                    || !Internal.equals(this.free_status, that.free_status)
                    || !Internal.equals(this.genre, that.genre)
                    || !Internal.equals(this.group_id, that.group_id)
                    || !Internal.equals(this.item_id, that.item_id)
                    || !Internal.equals(this.next_group_id, that.next_group_id)
                    || !Internal.equals(this.next_item_id, that.next_item_id)
                    || !Internal.equals(this.origin_chapter_title, that.origin_chapter_title)
                    || !Internal.equals(this.platform, that.platform)
                    || !Internal.equals(this.pre_group_id, that.pre_group_id)
                    || !Internal.equals(this.pre_item_id, that.pre_item_id)
                    || !Internal.equals(this.read_count, that.read_count)
                    || !Internal.equals(this.sale_status, that.sale_status)
                    || !Internal.equals(this.serial_count, that.serial_count)
                    || !Internal.equals(this.source, that.source)
                    || !Internal.equals(this.sub_abstract, that.sub_abstract)
                    || !Internal.equals(this.tags, that.tags)
                    || !Internal.equals(this.thumb_url, that.thumb_url)
                    || !Internal.equals(this.title, that.title)
                    || !Internal.equals(this.total_price, that.total_price)
                    || !Internal.equals(this.vid, that.vid)
                    || !Internal.equals(this.word_number, that.word_number)
                    || !Internal.equals(this.item_content, that.item_content)
                    || !Internal.equals(this.content_picture, that.content_picture)
                    || !this.recommend_pictures.equals(that.recommend_pictures)
                    || !Internal.equals(this.recommend_group_id, that.recommend_group_id)
                    || !Internal.equals(this.recommend_info, that.recommend_info)
                    || !Internal.equals(this.progress_rate, that.progress_rate)
                    || !Internal.equals(this.read_timestamp, that.read_timestamp)
                    || !Internal.equals(this.version, that.version)
                    || !Internal.equals(this.real_chapter_order, that.real_chapter_order)
                    || !Internal.equals(this.book_type, that.book_type)
                    || !Internal.equals(this.read_timestamp_ms, that.read_timestamp_ms)
                    || !Internal.equals(this.item_status, that.item_status));
        }
    }

    /**
     * Folds each field into a running int with the usual multiply-by-37 step. The fields are
     * final, so the result can be cached in the hashCode field inherited from Message. Zero there
     * means not yet computed, so a message whose hash happens to be 0 recomputes it on every call
     * and gets the same answer.
     */
    @Override
    public int hashCode() {
        // Reads the cache first; after the first full computation later calls return here without
        // touching any field.
        int result = this.hashCode;
        if (result == 0) {
            // Seeds the hash with the unknown bytes, so two messages that differ only in unknown
            // fields usually hash differently, matching equals, which also compares them.
            result = this.unknownFields().hashCode();
            // Null fields add 0. For example, with unknown-field hash u and abstract_ null, result
            // becomes 37 * u; with abstract_ set to "a" it becomes 37 * u + 97. int overflow
            // simply wraps.
            result = result * 37 + (this.abstract_ != null ? this.abstract_.hashCode() : 0);
            result = result * 37 + (this.ad_free_show != null ? this.ad_free_show.hashCode() : 0);
            result = result * 37 + (this.author != null ? this.author.hashCode() : 0);
            result = result * 37 + (this.ban_city != null ? this.ban_city.hashCode() : 0);
            result = result * 37 + (this.book_id != null ? this.book_id.hashCode() : 0);
            result = result * 37 + (this.book_name != null ? this.book_name.hashCode() : 0);
            result = result * 37 + (this.category != null ? this.category.hashCode() : 0);
            result = result * 37 + (this.complete_category != null ? this.complete_category.hashCode() : 0);
            result = result * 37 + (this.copyright_info != null ? this.copyright_info.hashCode() : 0);
            result = result * 37 + (this.create_time != null ? this.create_time.hashCode() : 0);
            result = result * 37 + (this.creation_status != null ? this.creation_status.hashCode() : 0);
            result = result * 37 + (this.custom_total_price != null ? this.custom_total_price.hashCode() : 0);
            result = result * 37 + (this.data_rate != null ? this.data_rate.hashCode() : 0);
            result = result * 37 + (this.discount_custom_total_price != null ? this.discount_custom_total_price.hashCode() : 0);
            result = result * 37 + (this.free_status != null ? this.free_status.hashCode() : 0);
            result = result * 37 + (this.genre != null ? this.genre.hashCode() : 0);
            result = result * 37 + (this.group_id != null ? this.group_id.hashCode() : 0);
            result = result * 37 + (this.item_id != null ? this.item_id.hashCode() : 0);
            result = result * 37 + (this.next_group_id != null ? this.next_group_id.hashCode() : 0);
            result = result * 37 + (this.next_item_id != null ? this.next_item_id.hashCode() : 0);
            result = result * 37 + (this.origin_chapter_title != null ? this.origin_chapter_title.hashCode() : 0);
            result = result * 37 + (this.platform != null ? this.platform.hashCode() : 0);
            result = result * 37 + (this.pre_group_id != null ? this.pre_group_id.hashCode() : 0);
            result = result * 37 + (this.pre_item_id != null ? this.pre_item_id.hashCode() : 0);
            result = result * 37 + (this.read_count != null ? this.read_count.hashCode() : 0);
            result = result * 37 + (this.sale_status != null ? this.sale_status.hashCode() : 0);
            result = result * 37 + (this.serial_count != null ? this.serial_count.hashCode() : 0);
            result = result * 37 + (this.source != null ? this.source.hashCode() : 0);
            result = result * 37 + (this.sub_abstract != null ? this.sub_abstract.hashCode() : 0);
            result = result * 37 + (this.tags != null ? this.tags.hashCode() : 0);
            result = result * 37 + (this.thumb_url != null ? this.thumb_url.hashCode() : 0);
            result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
            result = result * 37 + (this.total_price != null ? this.total_price.hashCode() : 0);
            result = result * 37 + (this.vid != null ? this.vid.hashCode() : 0);
            result = result * 37 + (this.word_number != null ? this.word_number.hashCode() : 0);
            result = result * 37 + (this.item_content != null ? this.item_content.hashCode() : 0);
            result = result * 37 + (this.content_picture != null ? this.content_picture.hashCode() : 0);
            // combines the picture list into the running hash
            result = FieldUtils.addHash(this.recommend_pictures, result * 37, 37);
            result = result + (this.recommend_group_id != null ? this.recommend_group_id.hashCode() : 0);
            result = result * 37 + (this.recommend_info != null ? this.recommend_info.hashCode() : 0);
            result = result * 37 + (this.progress_rate != null ? this.progress_rate.hashCode() : 0);
            result = result * 37 + (this.read_timestamp != null ? this.read_timestamp.hashCode() : 0);
            result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
            result = result * 37 + (this.real_chapter_order != null ? this.real_chapter_order.hashCode() : 0);
            result = result * 37 + (this.book_type != null ? this.book_type.hashCode() : 0);
            result = result * 37 + (this.read_timestamp_ms != null ? this.read_timestamp_ms.hashCode() : 0);
            result = result * 37 + (this.item_status != null ? this.item_status.hashCode() : 0);
            // Written only after the whole value is computed. Any thread therefore sees either 0
            // and recomputes, or the finished value; the fields never change, so both paths agree.
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Lists only the fields that carry a value. Null strings are left out, but empty strings
     * appear, e.g. ", title=". The picture list appears only when it has elements, and values such
     * as item_content are printed in full.
     */
    @Override
    public String toString() {
        // Every append below starts with ", ". The collected text is handed to
        // FieldUtils.wrapFields at the end together with the class-name prefix and the closing
        // brace.
        StringBuilder builder = new StringBuilder();
        if (this.abstract_ != null) {
            // The label is "abstract" without the trailing underscore of the Java field name.
            builder.append(", abstract=").append(this.abstract_);
        }
        if (this.ad_free_show != null) {
            builder.append(", ad_free_show=").append(this.ad_free_show);
        }
        if (this.author != null) {
            builder.append(", author=").append(this.author);
        }
        if (this.ban_city != null) {
            builder.append(", ban_city=").append(this.ban_city);
        }
        if (this.book_id != null) {
            builder.append(", book_id=").append(this.book_id);
        }
        if (this.book_name != null) {
            builder.append(", book_name=").append(this.book_name);
        }
        if (this.category != null) {
            builder.append(", category=").append(this.category);
        }
        if (this.complete_category != null) {
            builder.append(", complete_category=").append(this.complete_category);
        }
        if (this.copyright_info != null) {
            builder.append(", copyright_info=").append(this.copyright_info);
        }
        if (this.create_time != null) {
            builder.append(", create_time=").append(this.create_time);
        }
        if (this.creation_status != null) {
            builder.append(", creation_status=").append(this.creation_status);
        }
        if (this.custom_total_price != null) {
            builder.append(", custom_total_price=").append(this.custom_total_price);
        }
        if (this.data_rate != null) {
            builder.append(", data_rate=").append(this.data_rate);
        }
        if (this.discount_custom_total_price != null) {
            builder.append(", discount_custom_total_price=").append(this.discount_custom_total_price);
        }
        if (this.free_status != null) {
            builder.append(", free_status=").append(this.free_status);
        }
        if (this.genre != null) {
            builder.append(", genre=").append(this.genre);
        }
        if (this.group_id != null) {
            builder.append(", group_id=").append(this.group_id);
        }
        if (this.item_id != null) {
            builder.append(", item_id=").append(this.item_id);
        }
        if (this.next_group_id != null) {
            builder.append(", next_group_id=").append(this.next_group_id);
        }
        if (this.next_item_id != null) {
            builder.append(", next_item_id=").append(this.next_item_id);
        }
        if (this.origin_chapter_title != null) {
            builder.append(", origin_chapter_title=").append(this.origin_chapter_title);
        }
        if (this.platform != null) {
            builder.append(", platform=").append(this.platform);
        }
        if (this.pre_group_id != null) {
            builder.append(", pre_group_id=").append(this.pre_group_id);
        }
        if (this.pre_item_id != null) {
            builder.append(", pre_item_id=").append(this.pre_item_id);
        }
        if (this.read_count != null) {
            builder.append(", read_count=").append(this.read_count);
        }
        if (this.sale_status != null) {
            builder.append(", sale_status=").append(this.sale_status);
        }
        if (this.serial_count != null) {
            builder.append(", serial_count=").append(this.serial_count);
        }
        if (this.source != null) {
            builder.append(", source=").append(this.source);
        }
        if (this.sub_abstract != null) {
            builder.append(", sub_abstract=").append(this.sub_abstract);
        }
        if (this.tags != null) {
            builder.append(", tags=").append(this.tags);
        }
        if (this.thumb_url != null) {
            builder.append(", thumb_url=").append(this.thumb_url);
        }
        if (this.title != null) {
            builder.append(", title=").append(this.title);
        }
        if (this.total_price != null) {
            builder.append(", total_price=").append(this.total_price);
        }
        if (this.vid != null) {
            builder.append(", vid=").append(this.vid);
        }
        if (this.word_number != null) {
            builder.append(", word_number=").append(this.word_number);
        }
        if (this.item_content != null) {
            builder.append(", item_content=").append(this.item_content);
        }
        if (this.content_picture != null) {
            builder.append(", content_picture=").append(this.content_picture);
        }
        // The list is never null, so only emptiness decides whether it is printed.
        if (!this.recommend_pictures.isEmpty()) {
            builder.append(", recommend_pictures=").append(this.recommend_pictures);
        }
        if (this.recommend_group_id != null) {
            builder.append(", recommend_group_id=").append(this.recommend_group_id);
        }
        if (this.recommend_info != null) {
            builder.append(", recommend_info=").append(this.recommend_info);
        }
        if (this.progress_rate != null) {
            builder.append(", progress_rate=").append(this.progress_rate);
        }
        if (this.read_timestamp != null) {
            builder.append(", read_timestamp=").append(this.read_timestamp);
        }
        if (this.version != null) {
            builder.append(", version=").append(this.version);
        }
        if (this.real_chapter_order != null) {
            builder.append(", real_chapter_order=").append(this.real_chapter_order);
        }
        if (this.book_type != null) {
            builder.append(", book_type=").append(this.book_type);
        }
        if (this.read_timestamp_ms != null) {
            builder.append(", read_timestamp_ms=").append(this.read_timestamp_ms);
        }
        if (this.item_status != null) {
            builder.append(", item_status=").append(this.item_status);
        }
        // Called even when nothing was appended, so a message with no fields set still goes
        // through the same wrapping call.
        return FieldUtils.wrapFields(builder, 0, 2, "ApiItemInfo{", '}');
    }

    /**
     * Mutable holder whose public fields match the message fields, with same-named setters that
     * assign and return this so calls chain, e.g. new Builder().book_id("1").title("t").build().
     * Nothing here validates strings or fills in defaults, so build() accepts any mix of nulls.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ApiItemInfo, Builder> {
        /**
         * Fields are public because newBuilder() writes them directly. The setters below perform
         * the same plain assignment.
         */
        public String abstract_;

        public String ad_free_show;

        public String author;

        public String ban_city;

        public String book_id;

        public String book_name;

        public String category;

        public String complete_category;

        public String copyright_info;

        public String create_time;

        public String creation_status;

        public String custom_total_price;

        public String data_rate;

        public String discount_custom_total_price;

        public String free_status;

        public String genre;

        public String group_id;

        public String item_id;

        public String next_group_id;

        public String next_item_id;

        public String origin_chapter_title;

        public String platform;

        public String pre_group_id;

        public String pre_item_id;

        public String read_count;

        public String sale_status;

        public String serial_count;

        public String source;

        public String sub_abstract;

        public String tags;

        public String thumb_url;

        public String title;

        public String total_price;

        public String vid;

        public String word_number;

        public String item_content;

        public String content_picture;

        /**
         * Starts as Wire's mutable list so decode can add() each tag-38 value directly. build()
         * copies whatever list is here at that moment.
         */
        public List<String> recommend_pictures = Internal.newMutableList();

        public String recommend_group_id;

        public String recommend_info;

        public String progress_rate;

        public String read_timestamp;

        public String version;

        public String real_chapter_order;

        public String book_type;

        public String read_timestamp_ms;

        public String item_status;

        /**
         * 章节摘要
         */
        public Builder abstract_(String abstract_) {
            // Plain assignment with no check; passing null clears the field, and encode will then
            // skip tag 1.
            this.abstract_ = abstract_;
            return this;
        }

        /**
         * 是否展示免广文案
         */
        public Builder ad_free_show(String ad_free_show) {
            this.ad_free_show = ad_free_show;
            return this;
        }

        /**
         * Overwrites any earlier value. decode calls this for each tag-3 occurrence, so if the
         * bytes hold the field twice, the later one wins.
         */
        public Builder author(String author) {
            this.author = author;
            return this;
        }

        /**
         * 书的禁止城市
         */
        public Builder ban_city(String ban_city) {
            this.ban_city = ban_city;
            return this;
        }

        public Builder book_id(String book_id) {
            // No trimming or format check, so "1" and " 1" stay distinct values in the built
            // message.
            this.book_id = book_id;
            return this;
        }

        public Builder book_name(String book_name) {
            this.book_name = book_name;
            return this;
        }

        /**
         * 书的标签
         */
        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder complete_category(String complete_category) {
            this.complete_category = complete_category;
            return this;
        }

        /**
         * 版权信息
         */
        public Builder copyright_info(String copyright_info) {
            this.copyright_info = copyright_info;
            return this;
        }

        /**
         * 创建时间
         */
        public Builder create_time(String create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder creation_status(String creation_status) {
            this.creation_status = creation_status;
            return this;
        }

        public Builder custom_total_price(String custom_total_price) {
            this.custom_total_price = custom_total_price;
            return this;
        }

        public Builder data_rate(String data_rate) {
            this.data_rate = data_rate;
            return this;
        }

        public Builder discount_custom_total_price(String discount_custom_total_price) {
            this.discount_custom_total_price = discount_custom_total_price;
            return this;
        }

        public Builder free_status(String free_status) {
            this.free_status = free_status;
            return this;
        }

        public Builder genre(String genre) {
            this.genre = genre;
            return this;
        }

        /**
         * 组id
         */
        public Builder group_id(String group_id) {
            // Same last-write-wins rule as the other scalar setters when decode meets the tag more
            // than once.
            this.group_id = group_id;
            return this;
        }

        public Builder item_id(String item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder next_group_id(String next_group_id) {
            this.next_group_id = next_group_id;
            return this;
        }

        public Builder next_item_id(String next_item_id) {
            this.next_item_id = next_item_id;
            return this;
        }

        public Builder origin_chapter_title(String origin_chapter_title) {
            this.origin_chapter_title = origin_chapter_title;
            return this;
        }

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder pre_group_id(String pre_group_id) {
            this.pre_group_id = pre_group_id;
            return this;
        }

        public Builder pre_item_id(String pre_item_id) {
            this.pre_item_id = pre_item_id;
            return this;
        }

        /**
         * 浏览次数
         */
        public Builder read_count(String read_count) {
            // Accepts any text, numeric or not, since the field is a string.
            this.read_count = read_count;
            return this;
        }

        public Builder sale_status(String sale_status) {
            this.sale_status = sale_status;
            return this;
        }

        public Builder serial_count(String serial_count) {
            this.serial_count = serial_count;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder sub_abstract(String sub_abstract) {
            this.sub_abstract = sub_abstract;
            return this;
        }

        /**
         * 标签
         */
        public Builder tags(String tags) {
            this.tags = tags;
            return this;
        }

        public Builder thumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * 总价格
         */
        public Builder total_price(String total_price) {
            this.total_price = total_price;
            return this;
        }

        public Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        /**
         * 总字数
         */
        public Builder word_number(String word_number) {
            this.word_number = word_number;
            return this;
        }

        /**
         * 内容
         */
        public Builder item_content(String item_content) {
            // Stores the reference as given; no length limit is applied here, and toString later
            // prints it whole.
            this.item_content = item_content;
            return this;
        }

        public Builder content_picture(String content_picture) {
            this.content_picture = content_picture;
            return this;
        }

        /**
         * 推荐列表图片
         */
        public Builder recommend_pictures(List<String> recommend_pictures) {
            // Rejects a list containing a null element before it is stored, because each element
            // is later written as its own tag-38 string.
            Internal.checkElementsNotNull(recommend_pictures);
            // The caller's list is kept by reference, so changes the caller makes to it before
            // build() are still picked up; build() then copies it.
            this.recommend_pictures = recommend_pictures;
            return this;
        }

        /**
         * 推荐组 Id
         */
        public Builder recommend_group_id(String recommend_group_id) {
            this.recommend_group_id = recommend_group_id;
            return this;
        }

        /**
         * 推荐列表信息
         */
        public Builder recommend_info(String recommend_info) {
            this.recommend_info = recommend_info;
            return this;
        }

        /**
         * 阅读进度
         */
        public Builder progress_rate(String progress_rate) {
            this.progress_rate = progress_rate;
            return this;
        }

        /**
         * 阅读的时间戳
         */
        public Builder read_timestamp(String read_timestamp) {
            this.read_timestamp = read_timestamp;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder real_chapter_order(String real_chapter_order) {
            this.real_chapter_order = real_chapter_order;
            return this;
        }

        public Builder book_type(String book_type) {
            this.book_type = book_type;
            return this;
        }

        /**
         * 阅读的时间戳（毫秒级）
         */
        public Builder read_timestamp_ms(String read_timestamp_ms) {
            this.read_timestamp_ms = read_timestamp_ms;
            return this;
        }

        public Builder item_status(String item_status) {
            this.item_status = item_status;
            return this;
        }

        @Override
        public ApiItemInfo build() {
            // buildUnknownFields() returns the bytes gathered through addUnknownFields. build()
            // may be called again, and each call yields a new message with its own copy of the
            // list.
            return new ApiItemInfo(this, super.buildUnknownFields());
        }
    }

    /**
     * LENGTH_DELIMITED tells Wire that an ApiItemInfo nested in another message is written as a
     * length prefix followed by its encoded bytes.
     */
    public static final class ProtoAdapter_ApiItemInfo extends ProtoAdapter<ApiItemInfo> {
        public ProtoAdapter_ApiItemInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ApiItemInfo.class);
        }

        /**
         * Reads tags until the end of this message's bytes, routing each known tag to its builder
         * field and saving any other tag as unknown bytes. Fields may arrive in any order, and
         * absent ones stay null.
         */
        @Override
        public ApiItemInfo decode(ProtoReader reader) throws IOException {
            // A fresh builder per call, so each decode starts with every field null and an empty
            // picture list.
            Builder builder = new Builder();
            // The returned position token must be passed back to endMessageAndGetUnknownFields,
            // which closes this message and returns the bytes of fields read as unknown.
            long pos = reader.beginMessage();

            while (true) {
                // nextTag() returns -1 once the bytes of this message are used up; that is the
                // only way out of the loop.
                int tag = reader.nextTag();
                if (tag == -1) {
                    // Unknown fields are attached before build() so the constructor hands them to
                    // Message, and encode can write them back.
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(pos));
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // STRING.decode reads the length-prefixed UTF-8 value of the current
                        // field. Each case consumes exactly one value, which keeps the reader in
                        // step for the next nextTag().
                        builder.abstract_(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.ad_free_show(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.author(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.ban_city(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.book_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.book_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.category(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.complete_category(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.copyright_info(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.create_time(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.creation_status(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.custom_total_price(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 13:
                        builder.data_rate(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 14:
                        builder.discount_custom_total_price(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 15:
                        builder.free_status(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 16:
                        builder.genre(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 17:
                        builder.group_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 18:
                        builder.item_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 19:
                        builder.next_group_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 20:
                        builder.next_item_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 21:
                        builder.origin_chapter_title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 22:
                        builder.platform(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 23:
                        builder.pre_group_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 24:
                        builder.pre_item_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 25:
                        builder.read_count(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 26:
                        builder.sale_status(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 27:
                        builder.serial_count(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 28:
                        builder.source(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 29:
                        builder.sub_abstract(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 30:
                        builder.tags(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 31:
                        builder.thumb_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 33:
                        builder.total_price(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 34:
                        builder.vid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 35:
                        builder.word_number(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 36:
                        builder.item_content(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 37:
                        builder.content_picture(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 38:
                        // Appends instead of replacing, so three tag-38 entries on the wire decode
                        // to a three-element list in wire order.
                        builder.recommend_pictures.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 39:
                        builder.recommend_group_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 40:
                        builder.recommend_info(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 41:
                        builder.progress_rate(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 42:
                        builder.read_timestamp(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 43:
                        builder.version(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 44:
                        builder.real_chapter_order(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 45:
                        builder.book_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 46:
                        builder.read_timestamp_ms(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 47:
                        builder.item_status(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // A tag with no case, such as one added by a newer schema, is read and
                        // kept rather than rejected, so decoding does not fail on extra fields.
                        reader.readUnknownField(tag);
                }
            }
        }

        /**
         * Writes fields in ascending tag order, then the unknown bytes. A null string is skipped
         * by encodeWithTag, while "" is written as a present, empty field.
         */
        @Override
        public void encode(ProtoWriter writer, ApiItemInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.abstract_);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ad_free_show);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.author);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ban_city);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.book_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.book_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.category);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.complete_category);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.copyright_info);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.create_time);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.creation_status);
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.custom_total_price);
            ProtoAdapter.STRING.encodeWithTag(writer, 13, value.data_rate);
            ProtoAdapter.STRING.encodeWithTag(writer, 14, value.discount_custom_total_price);
            ProtoAdapter.STRING.encodeWithTag(writer, 15, value.free_status);
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.genre);
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.group_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 18, value.item_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 19, value.next_group_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 20, value.next_item_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 21, value.origin_chapter_title);
            ProtoAdapter.STRING.encodeWithTag(writer, 22, value.platform);
            ProtoAdapter.STRING.encodeWithTag(writer, 23, value.pre_group_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 24, value.pre_item_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 25, value.read_count);
            ProtoAdapter.STRING.encodeWithTag(writer, 26, value.sale_status);
            ProtoAdapter.STRING.encodeWithTag(writer, 27, value.serial_count);
            ProtoAdapter.STRING.encodeWithTag(writer, 28, value.source);
            ProtoAdapter.STRING.encodeWithTag(writer, 29, value.sub_abstract);
            ProtoAdapter.STRING.encodeWithTag(writer, 30, value.tags);
            ProtoAdapter.STRING.encodeWithTag(writer, 31, value.thumb_url);
            ProtoAdapter.STRING.encodeWithTag(writer, 32, value.title);
            ProtoAdapter.STRING.encodeWithTag(writer, 33, value.total_price);
            ProtoAdapter.STRING.encodeWithTag(writer, 34, value.vid);
            ProtoAdapter.STRING.encodeWithTag(writer, 35, value.word_number);
            ProtoAdapter.STRING.encodeWithTag(writer, 36, value.item_content);
            ProtoAdapter.STRING.encodeWithTag(writer, 37, value.content_picture);
            // asRepeated() writes one tag-38 entry per element and nothing for an empty list, so
            // decode can rebuild the list element by element.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 38, value.recommend_pictures);
            ProtoAdapter.STRING.encodeWithTag(writer, 39, value.recommend_group_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 40, value.recommend_info);
            ProtoAdapter.STRING.encodeWithTag(writer, 41, value.progress_rate);
            ProtoAdapter.STRING.encodeWithTag(writer, 42, value.read_timestamp);
            ProtoAdapter.STRING.encodeWithTag(writer, 43, value.version);
            ProtoAdapter.STRING.encodeWithTag(writer, 44, value.real_chapter_order);
            ProtoAdapter.STRING.encodeWithTag(writer, 45, value.book_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 46, value.read_timestamp_ms);
            ProtoAdapter.STRING.encodeWithTag(writer, 47, value.item_status);
            // Unknown fields go last, after all known tags, matching what decode collected from
            // the input.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Must return exactly the byte count that encode writes, since a parent message uses it as
         * the length prefix. For example, abstract_ = "ab" costs 1 key byte + 1 length byte + 2
         * data bytes = 4. The same value in title (tag 32) costs 5, because tags from 16 upward
         * need a two-byte key.
         */
        @Override
        public int encodedSize(ApiItemInfo value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.abstract_)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ad_free_show)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.author)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ban_city)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.book_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.book_name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.category)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.complete_category)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.copyright_info)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.create_time)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11, value.creation_status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(12, value.custom_total_price)
                    + ProtoAdapter.STRING.encodedSizeWithTag(13, value.data_rate)
                    + ProtoAdapter.STRING.encodedSizeWithTag(14, value.discount_custom_total_price)
                    + ProtoAdapter.STRING.encodedSizeWithTag(15, value.free_status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(16, value.genre)
                    + ProtoAdapter.STRING.encodedSizeWithTag(17, value.group_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(18, value.item_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(19, value.next_group_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(20, value.next_item_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(21, value.origin_chapter_title)
                    + ProtoAdapter.STRING.encodedSizeWithTag(22, value.platform)
                    + ProtoAdapter.STRING.encodedSizeWithTag(23, value.pre_group_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(24, value.pre_item_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(25, value.read_count)
                    + ProtoAdapter.STRING.encodedSizeWithTag(26, value.sale_status)
                    + ProtoAdapter.STRING.encodedSizeWithTag(27, value.serial_count)
                    + ProtoAdapter.STRING.encodedSizeWithTag(28, value.source)
                    + ProtoAdapter.STRING.encodedSizeWithTag(29, value.sub_abstract)
                    + ProtoAdapter.STRING.encodedSizeWithTag(30, value.tags)
                    + ProtoAdapter.STRING.encodedSizeWithTag(31, value.thumb_url)
                    + ProtoAdapter.STRING.encodedSizeWithTag(32, value.title)
                    + ProtoAdapter.STRING.encodedSizeWithTag(33, value.total_price)
                    + ProtoAdapter.STRING.encodedSizeWithTag(34, value.vid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(35, value.word_number)
                    + ProtoAdapter.STRING.encodedSizeWithTag(36, value.item_content)
                    + ProtoAdapter.STRING.encodedSizeWithTag(37, value.content_picture)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(38, value.recommend_pictures)
                    + ProtoAdapter.STRING.encodedSizeWithTag(39, value.recommend_group_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(40, value.recommend_info)
                    + ProtoAdapter.STRING.encodedSizeWithTag(41, value.progress_rate)
                    + ProtoAdapter.STRING.encodedSizeWithTag(42, value.read_timestamp)
                    + ProtoAdapter.STRING.encodedSizeWithTag(43, value.version)
                    + ProtoAdapter.STRING.encodedSizeWithTag(44, value.real_chapter_order)
                    + ProtoAdapter.STRING.encodedSizeWithTag(45, value.book_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(46, value.read_timestamp_ms)
                    + ProtoAdapter.STRING.encodedSizeWithTag(47, value.item_status)
                    + value.unknownFields().size();
        }

        /**
         * No field here is annotated as redacted, so every known field keeps its value. Only the
         * unknown bytes are dropped, giving a message that holds just the fields this class
         * declares.
         */
        @Override
        public ApiItemInfo redact(ApiItemInfo value) {
            Builder builder = value.newBuilder();
            // Must come after newBuilder(), which has just copied the unknown bytes into the
            // builder.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
