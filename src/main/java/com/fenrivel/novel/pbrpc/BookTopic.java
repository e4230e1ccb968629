/*
 * Defines an immutable protobuf message, built on the Wire library, with eight optional fields:
 * topic_id, topic_content, a TopicUserInfo, an ApiBookInfo, a TopicCommentSceneType, digg_count,
 * user_digg and create_time. Values are gathered in the Builder, and build produces the final
 * object. ProtoAdapter_BookTopic converts between the message and its wire form using tags 1 to 8
 * in ascending order. Decode sends unrecognised tags, and enum numbers that have no matching
 * constant, into unknownFields. Encode writes those bytes back after the known fields, so a round
 * trip keeps them.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.util.message.format.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class BookTopic extends Message<BookTopic, BookTopic.Builder> {
  /**
   * Single codec for size, encode, decode and redact; the constructor passes it to the Message
   * superclass.
   */
  public static final ProtoAdapter<BookTopic> ADAPTER = new ProtoAdapter_BookTopic();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never applied by this class. A BookTopic decoded without tag 5, for
   * instance, has a null topic_comment_scene_type rather than AuthorInteract.
   */
  public static final Long DEFAULT_TOPIC_ID = 0L;

  public static final String DEFAULT_TOPIC_CONTENT = "";

  public static final TopicCommentSceneType DEFAULT_TOPIC_COMMENT_SCENE_TYPE = TopicCommentSceneType.AuthorInteract;

  public static final Integer DEFAULT_DIGG_COUNT = 0;

  public static final Boolean DEFAULT_USER_DIGG = Boolean.FALSE;

  public static final Long DEFAULT_CREATE_TIME = 0L;

  /**
   * Varint-encoded 64-bit value. A null value is simply not written.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long topic_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String topic_content;

  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.TopicUserInfo#ADAPTER"
  )
  public final TopicUserInfo topic_user;

  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER"
  )
  public final ApiBookInfo recommend_book;

  /**
   * Enum field. A wire number with no matching constant never lands here; decode records it in
   * unknownFields instead.
   */
  @WireField(
      tag = 5,
      adapter = "com.fenrivel.novel.pbrpc.TopicCommentSceneType#ADAPTER"
  )
  public final TopicCommentSceneType topic_comment_scene_type;

  /**
   * Varint-encoded 32-bit value; encode writes it only when it is non-null.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer digg_count;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean user_digg;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long create_time;

  /**
   * Convenience constructor for a message with no unknown fields.
   */
  public BookTopic(Long topic_id, String topic_content, TopicUserInfo topic_user,
      ApiBookInfo recommend_book, TopicCommentSceneType topic_comment_scene_type,
      Integer digg_count, Boolean user_digg, Long create_time) {
    this(topic_id, topic_content, topic_user, recommend_book, topic_comment_scene_type, digg_count, user_digg, create_time, ByteString.EMPTY);
  }

  public BookTopic(Long topic_id, String topic_content, TopicUserInfo topic_user,
      ApiBookInfo recommend_book, TopicCommentSceneType topic_comment_scene_type,
      Integer digg_count, Boolean user_digg, Long create_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Values are stored as given, with no null or range checks, so any field may be null.
    this.topic_id = topic_id;
    this.topic_content = topic_content;
    this.topic_user = topic_user;
    this.recommend_book = recommend_book;
    this.topic_comment_scene_type = topic_comment_scene_type;
    this.digg_count = digg_count;
    this.user_digg = user_digg;
    this.create_time = create_time;
  }

  /**
   * Copies every field reference and the unknown-field bytes into a new builder, so build on an
   * unchanged builder gives a message equal to this one.
   */
  public BookTopic.Builder newBuilder() {
    BookTopic.Builder builder = new BookTopic.Builder();
    builder.topic_id = this.topic_id;
    builder.topic_content = this.topic_content;
    builder.topic_user = this.topic_user;
    builder.recommend_book = this.recommend_book;
    builder.topic_comment_scene_type = this.topic_comment_scene_type;
    builder.digg_count = this.digg_count;
    builder.user_digg = this.user_digg;
    builder.create_time = this.create_time;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }

  public int hashCode() {
    // Cached in the superclass field, where 0 means "not yet computed"; all fields are final, so
    // the cached value stays valid.
    int result = this.hashCode;
    if (result == 0) {
      // Unknown fields seed the hash, which matches equals, since equals also compares them.
      result = this.unknownFields().hashCode();
      result = result * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
      result = result * 37 + (this.topic_content != null ? this.topic_content.hashCode() : 0);
      result = result * 37 + (this.topic_user != null ? this.topic_user.hashCode() : 0);
      result = result * 37 + (this.recommend_book != null ? this.recommend_book.hashCode() : 0);
      // Enum hashCode is identity-based, so this hash is stable within one JVM but can differ
      // between runs. It should not be persisted.
      result = result * 37 + (this.topic_comment_scene_type != null ? this.topic_comment_scene_type.hashCode() : 0);
      result = result * 37 + (this.digg_count != null ? this.digg_count.hashCode() : 0);
      result = result * 37 + (this.user_digg != null ? this.user_digg.hashCode() : 0);
      result = result * 37 + (this.create_time != null ? this.create_time.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public String toString() {
    // Only non-null fields are printed, each with a leading separator. topic_content is printed
    // as-is, with no quoting or escaping.
    StringBuilder builder = new StringBuilder();
    if (this.topic_id != null) {
      builder.append(", topic_id=");
      builder.append(this.topic_id);
    }
    if (this.topic_content != null) {
      builder.append(", topic_content=");
      builder.append(this.topic_content);
    }
    if (this.topic_user != null) {
      builder.append(", topic_user=");
      builder.append(this.topic_user);
    }
    if (this.recommend_book != null) {
      builder.append(", recommend_book=");
      builder.append(this.recommend_book);
    }
    if (this.topic_comment_scene_type != null) {
      builder.append(", topic_comment_scene_type=");
      builder.append(this.topic_comment_scene_type);
    }
    if (this.digg_count != null) {
      builder.append(", digg_count=");
      builder.append(this.digg_count);
    }
    if (this.user_digg != null) {
      builder.append(", user_digg=");
      builder.append(this.user_digg);
    }
    if (this.create_time != null) {
      builder.append(", create_time=");
      builder.append(this.create_time);
    }
    return FieldUtils.wrapToString(builder, 0, 2, "BookTopic{", '}');
  }

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BookTopic)) return false;
    BookTopic o = (BookTopic) other;
    // Unknown fields count toward equality, so messages that differ only in an unknown enum number
    // held from tag 5 are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(this.topic_id, o.topic_id)
        && Internal.equals(this.topic_content, o.topic_content)
        && Internal.equals(this.topic_user, o.topic_user)
        && Internal.equals(this.recommend_book, o.recommend_book)
        && Internal.equals(this.topic_comment_scene_type, o.topic_comment_scene_type)
        && Internal.equals(this.digg_count, o.digg_count)
        && Internal.equals(this.user_digg, o.user_digg)
        && Internal.equals(this.create_time, o.create_time);
  }

  public static final class Builder extends Message.Builder<BookTopic, BookTopic.Builder> {
    /**
     * Every builder field starts null, and build passes nulls through unchanged.
     */
    public Long topic_id;

    public String topic_content;

    public TopicUserInfo topic_user;

    public ApiBookInfo recommend_book;

    public TopicCommentSceneType topic_comment_scene_type;

    public Integer digg_count;

    public Boolean user_digg;

    public Long create_time;

    public BookTopic.Builder topic_id(Long topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    public BookTopic.Builder topic_content(String topic_content) {
      this.topic_content = topic_content;
      return this;
    }

    public BookTopic.Builder topic_user(TopicUserInfo topic_user) {
      this.topic_user = topic_user;
      return this;
    }

    public BookTopic.Builder recommend_book(ApiBookInfo recommend_book) {
      this.recommend_book = recommend_book;
      return this;
    }

    public BookTopic.Builder topic_comment_scene_type(
        TopicCommentSceneType topic_comment_scene_type) {
      this.topic_comment_scene_type = topic_comment_scene_type;
      return this;
    }

    public BookTopic.Builder digg_count(Integer digg_count) {
      this.digg_count = digg_count;
      return this;
    }

    public BookTopic.Builder user_digg(Boolean user_digg) {
      this.user_digg = user_digg;
      return this;
    }

    public BookTopic.Builder create_time(Long create_time) {
      this.create_time = create_time;
      return this;
    }

    public BookTopic build() {
      // Attaches the unknown fields gathered through addUnknownField or addUnknownFields.
      return new BookTopic(topic_id, topic_content, topic_user, recommend_book, topic_comment_scene_type, digg_count, user_digg, create_time, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_BookTopic extends ProtoAdapter<BookTopic> {
    public ProtoAdapter_BookTopic() {
      // LENGTH_DELIMITED because an embedded message is written as a length-prefixed block of
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, BookTopic.class);
    }

    public int encodedSize(BookTopic value) {
      // Must equal the number of bytes encode writes. The terms follow encode's tag order, null
      // fields add 0, and the unknown-field bytes are counted last.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.topic_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.topic_content)
          + TopicUserInfo.ADAPTER.encodedSizeWithTag(3, value.topic_user)
          + ApiBookInfo.ADAPTER.encodedSizeWithTag(4, value.recommend_book)
          + TopicCommentSceneType.ADAPTER.encodedSizeWithTag(5, value.topic_comment_scene_type)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.digg_count)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.user_digg)
          + ProtoAdapter.INT64.encodedSizeWithTag(8, value.create_time)
          + value.unknownFields().size();
    }

    public void encode(ProtoWriter writer, BookTopic value) throws IOException {
      // Fields are written in ascending tag order, and encodeWithTag skips any that are null.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.topic_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.topic_content);
      TopicUserInfo.ADAPTER.encodeWithTag(writer, 3, value.topic_user);
      ApiBookInfo.ADAPTER.encodeWithTag(writer, 4, value.recommend_book);
      // An enum is written as a varint holding its constant's number.
      TopicCommentSceneType.ADAPTER.encodeWithTag(writer, 5, value.topic_comment_scene_type);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.digg_count);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.user_digg);
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.create_time);
      // Unknown fields are written last, including any enum number kept by decode.
      writer.writeBytes(value.unknownFields());
    }

    public BookTopic decode(ProtoReader reader) throws IOException {
      BookTopic.Builder builder = new BookTopic.Builder();
      // The token must be handed back to endMessageAndGetUnknownFields after the loop to close
      // this nested message.
      long token = reader.beginMessage();
      // Reads until nextTag signals the end of the message with -1. If a tag repeats, the last
      // value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.topic_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.topic_content(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.topic_user(TopicUserInfo.ADAPTER.decode(reader)); break;
          case 4: builder.recommend_book(ApiBookInfo.ADAPTER.decode(reader)); break;
          case 5: {
            try {
              // If tag 5 carries a number with no matching TopicCommentSceneType constant, the
              // adapter throws EnumConstantNotFoundException.
              builder.topic_comment_scene_type(TopicCommentSceneType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number is kept as a VARINT unknown field under tag 5.
              // topic_comment_scene_type stays null, and encode later writes tag 5 with that same
              // number.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.digg_count(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.user_digg(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
          // Unrecognised tags are buffered by the reader and collected into unknownFields after
          // the loop.
          default: reader.readUnknownField(tag);
        }
      }
      // Runs only after the loop ends, so every skipped field has been buffered before it is
      // collected.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    public BookTopic redact(BookTopic value) {
      // Redacts a builder copy, leaving the message passed in unchanged.
      BookTopic.Builder builder = value.newBuilder();
      // Only the nested messages that are present go through their own adapters' redact. Scalars
      // and the enum are kept.
      if (builder.topic_user != null) builder.topic_user = TopicUserInfo.ADAPTER.redact(builder.topic_user);
      if (builder.recommend_book != null) builder.recommend_book = ApiBookInfo.ADAPTER.redact(builder.recommend_book);
      // Also discards any unknown enum number kept from tag 5, since it lives in the unknown
      // fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
