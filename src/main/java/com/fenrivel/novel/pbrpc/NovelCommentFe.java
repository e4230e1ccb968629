/*
 * Defines an immutable protobuf message for one novel comment record on the Wire runtime: fourteen
 * nullable fields with tags 1 to 5 and 7 to 15, plus unknown-field bytes kept for round trips.
 * Instances come from the Builder. They are built either directly or by
 * ProtoAdapter_NovelCommentFe.decode, which reads tags from a ProtoReader into a Builder and then
 * calls build(). In the other direction, encodedSize and encode walk the same fields in tag order
 * and then append the unknown bytes. equals and hashCode cover every field and the unknown bytes,
 * and redact returns a copy with the nested user info redacted and unknown fields dropped.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import shared.text.builder.helper.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class NovelCommentFe extends Message<NovelCommentFe, NovelCommentFe.Builder> {
  /**
   * A single shared adapter is passed to every instance through the constructor. The field
   * annotations reach nested adapters by this same public static name, as in
   * CommentUserInfoFe#ADAPTER.
   */
  public static final ProtoAdapter<NovelCommentFe> ADAPTER = new ProtoAdapter_NovelCommentFe();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this file applies these defaults. A field that is never set on the Builder, or is
   * absent from decoded bytes, stays null rather than taking these values.
   */
  public static final String DEFAULT_COMMENT_ID = "";

  public static final String DEFAULT_GROUP_ID = "";

  public static final String DEFAULT_MARK_ID = "";

  public static final String DEFAULT_TEXT = "";

  public static final String DEFAULT_CREATE_TIMESTAMP = "";

  public static final Integer DEFAULT_DIGG_COUNT = 0;

  public static final Boolean DEFAULT_USER_DIGG = false;

  public static final CommentStatus DEFAULT_STATUS = CommentStatus.Unknow;

  public static final NovelCommentServiceId DEFAULT_SERVICE_ID = NovelCommentServiceId.BookCommentServiceId;

  public static final Integer DEFAULT_SCORE = 0;

  public static final Integer DEFAULT_LEVEL = 0;

  public static final String DEFAULT_PARENT_COMMENT_ID = "";

  public static final String DEFAULT_NOVEL_BOOK_ID = "";

  /**
   * 评论id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String comment_id;

  /**
   * Tag 2 has no description. Like every field here, it is null when it is not set or not present
   * on the wire.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_id;

  /**
   * 评论或者回复的标记id
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mark_id;

  /**
   * 评论者简略信息
   */
  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.CommentUserInfoFe#ADAPTER"
  )
  public final CommentUserInfoFe user_info;

  /**
   * 本条内容
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String text;

  /**
   * 创建时间
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String create_timestamp;

  /**
   * 赞数
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer digg_count;

  /**
   * 用户是否点赞
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean user_digg;

  /**
   * 状态
   */
  @WireField(
      tag = 10,
      adapter = "com.fenrivel.novel.pbrpc.CommentStatus#ADAPTER"
  )
  public final CommentStatus status;

  /**
   * 业务方ID
   */
  @WireField(
      tag = 11,
      adapter = "com.fenrivel.novel.pbrpc.NovelCommentServiceId#ADAPTER"
  )
  public final NovelCommentServiceId service_id;

  /**
   * score and level travel as INT32, so a negative value is written as a ten-byte varint. A null
   * Integer is skipped entirely on encode.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer score;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer level;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String parent_comment_id;

  /**
   * Tag 15 is the highest tag used, and tags up to 15 fit in a single key byte on the wire.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String novel_book_id;

  /**
   * This convenience constructor is for messages with no unknown fields. It delegates with
   * ByteString.EMPTY, so encoding appends nothing after the known fields.
   */
  public NovelCommentFe(String comment_id, String group_id, String mark_id,
      CommentUserInfoFe user_info, String text, String create_timestamp, Integer digg_count,
      Boolean user_digg, CommentStatus status, NovelCommentServiceId service_id, Integer score,
      Integer level, String parent_comment_id, String novel_book_id) {
    this(comment_id, group_id, mark_id, user_info, text, create_timestamp, digg_count, user_digg, status, service_id, score, level, parent_comment_id, novel_book_id, ByteString.EMPTY);
  }

  /**
   * build() uses this full constructor. It stores each argument as given, without null checks or
   * defaults, and hands the unknown bytes to Message through super.
   */
  public NovelCommentFe(String comment_id, String group_id, String mark_id,
      CommentUserInfoFe user_info, String text, String create_timestamp, Integer digg_count,
      Boolean user_digg, CommentStatus status, NovelCommentServiceId service_id, Integer score,
      Integer level, String parent_comment_id, String novel_book_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.comment_id = comment_id;
    this.group_id = group_id;
    this.mark_id = mark_id;
    this.user_info = user_info;
    this.text = text;
    this.create_timestamp = create_timestamp;
    this.digg_count = digg_count;
    this.user_digg = user_digg;
    this.status = status;
    this.service_id = service_id;
    this.score = score;
    this.level = level;
    this.parent_comment_id = parent_comment_id;
    this.novel_book_id = novel_book_id;
  }

  /**
   * Every field reference and the unknown bytes are copied into a fresh Builder, so build() on an
   * unchanged builder yields an instance equal to this one. user_info is shared with the copy, not
   * deep-copied.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.comment_id = comment_id;
    builder.group_id = group_id;
    builder.mark_id = mark_id;
    builder.user_info = user_info;
    builder.text = text;
    builder.create_timestamp = create_timestamp;
    builder.digg_count = digg_count;
    builder.user_digg = user_digg;
    builder.status = status;
    builder.service_id = service_id;
    builder.score = score;
    builder.level = level;
    builder.parent_comment_id = parent_comment_id;
    builder.novel_book_id = novel_book_id;
    // Without this line, a rebuilt copy would lose its unknown fields and re-encode to fewer
    // bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // This is an identity short-circuit. The instanceof check that follows also rejects null.
    if (other == this) return true;
    if (!(other instanceof NovelCommentFe)) return false;
    NovelCommentFe o = (NovelCommentFe) other;
    // Unknown bytes are compared first. Two comments with identical fields but different
    // unrecognized data, such as an undecodable status number, are therefore not equal.
    // Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(comment_id, o.comment_id)
        && Internal.equals(group_id, o.group_id)
        && Internal.equals(mark_id, o.mark_id)
        && Internal.equals(user_info, o.user_info)
        && Internal.equals(text, o.text)
        && Internal.equals(create_timestamp, o.create_timestamp)
        && Internal.equals(digg_count, o.digg_count)
        && Internal.equals(user_digg, o.user_digg)
        && Internal.equals(status, o.status)
        && Internal.equals(service_id, o.service_id)
        && Internal.equals(score, o.score)
        && Internal.equals(level, o.level)
        && Internal.equals(parent_comment_id, o.parent_comment_id)
        && Internal.equals(novel_book_id, o.novel_book_id);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached value inherited from Message, and zero means it has not been computed
    // yet. The result is calculated once and stored; a message whose true hash is zero is simply
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, counting null as 0. For
      // example, a running result of 2 followed by a comment_id hash of 5 gives 2 * 37 + 5 = 79.
      // Overflow wraps as normal int arithmetic.
      result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      result = result * 37 + (mark_id != null ? mark_id.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (create_timestamp != null ? create_timestamp.hashCode() : 0);
      result = result * 37 + (digg_count != null ? digg_count.hashCode() : 0);
      result = result * 37 + (user_digg != null ? user_digg.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (service_id != null ? service_id.hashCode() : 0);
      result = result * 37 + (score != null ? score.hashCode() : 0);
      result = result * 37 + (level != null ? level.hashCode() : 0);
      result = result * 37 + (parent_comment_id != null ? parent_comment_id.hashCode() : 0);
      result = result * 37 + (novel_book_id != null ? novel_book_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are appended, each prefixed with a comma and a space. The whole text is
    // then passed to FieldUtils.wrap with the class-name prefix and the closing brace.
    StringBuilder builder = new StringBuilder();
    if (comment_id != null) builder.append(", comment_id=").append(comment_id);
    if (group_id != null) builder.append(", group_id=").append(group_id);
    if (mark_id != null) builder.append(", mark_id=").append(mark_id);
    if (user_info != null) builder.append(", user_info=").append(user_info);
    if (text != null) builder.append(", text=").append(text);
    if (create_timestamp != null) builder.append(", create_timestamp=").append(create_timestamp);
    if (digg_count != null) builder.append(", digg_count=").append(digg_count);
    if (user_digg != null) builder.append(", user_digg=").append(user_digg);
    if (status != null) builder.append(", status=").append(status);
    if (service_id != null) builder.append(", service_id=").append(service_id);
    if (score != null) builder.append(", score=").append(score);
    if (level != null) builder.append(", level=").append(level);
    if (parent_comment_id != null) builder.append(", parent_comment_id=").append(parent_comment_id);
    if (novel_book_id != null) builder.append(", novel_book_id=").append(novel_book_id);
    return FieldUtils.wrap(builder, 0, 2, "NovelCommentFe{", '}');
  }

  /**
   * This is a mutable accumulator for the message, with no synchronization. Fields may be set
   * directly or through the chained setters. Each setter simply overwrites its field, so passing
   * null clears it and the field is then omitted on encode.
   */
  public static final class Builder extends Message.Builder<NovelCommentFe, Builder> {
    public String comment_id;

    public String group_id;

    public String mark_id;

    public CommentUserInfoFe user_info;

    public String text;

    public String create_timestamp;

    public Integer digg_count;

    public Boolean user_digg;

    public CommentStatus status;

    public NovelCommentServiceId service_id;

    public Integer score;

    public Integer level;

    public String parent_comment_id;

    public String novel_book_id;

    public Builder() {
    }

    /**
     * 评论id
     */
    public Builder comment_id(String comment_id) {
      this.comment_id = comment_id;
      return this;
    }

    /**
     * Like every setter here, this returns the builder itself so calls can be chained before
     * build().
     */
    public Builder group_id(String group_id) {
      this.group_id = group_id;
      return this;
    }

    /**
     * 评论或者回复的标记id
     */
    public Builder mark_id(String mark_id) {
      this.mark_id = mark_id;
      return this;
    }

    /**
     * 评论者简略信息
     */
    public Builder user_info(CommentUserInfoFe user_info) {
      this.user_info = user_info;
      return this;
    }

    /**
     * 本条内容
     */
    public Builder text(String text) {
      this.text = text;
      return this;
    }

    /**
     * 创建时间
     */
    public Builder create_timestamp(String create_timestamp) {
      this.create_timestamp = create_timestamp;
      return this;
    }

    /**
     * 赞数
     */
    public Builder digg_count(Integer digg_count) {
      this.digg_count = digg_count;
      return this;
    }

    /**
     * 用户是否点赞
     */
    public Builder user_digg(Boolean user_digg) {
      this.user_digg = user_digg;
      return this;
    }

    /**
     * 状态
     */
    public Builder status(CommentStatus status) {
      this.status = status;
      return this;
    }

    /**
     * 业务方ID
     */
    public Builder service_id(NovelCommentServiceId service_id) {
      this.service_id = service_id;
      return this;
    }

    public Builder score(Integer score) {
      this.score = score;
      return this;
    }

    public Builder level(Integer level) {
      this.level = level;
      return this;
    }

    public Builder parent_comment_id(String parent_comment_id) {
      this.parent_comment_id = parent_comment_id;
      return this;
    }

    public Builder novel_book_id(String novel_book_id) {
      this.novel_book_id = novel_book_id;
      return this;
    }

    @Override
    public NovelCommentFe build() {
      // The message is created from the current field values plus the unknown fields collected
      // through addUnknownField and addUnknownFields.
      return new NovelCommentFe(comment_id, group_id, mark_id, user_info, text, create_timestamp, digg_count, user_digg, status, service_id, score, level, parent_comment_id, novel_book_id, super.buildUnknownFields());
    }
  }

  /**
   * This Wire adapter does the byte-level work for the message. Its size, write and read methods
   * must agree field by field and tag by tag.
   */
  public static final class ProtoAdapter_NovelCommentFe extends ProtoAdapter<NovelCommentFe> {
    public ProtoAdapter_NovelCommentFe() {
      // LENGTH_DELIMITED tells outer messages to write this one as a length-prefixed block of
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, NovelCommentFe.class);
    }

    @Override
    public int encodedSize(NovelCommentFe value) {
      // Each field's tagged size is summed, and a null field contributes zero, matching encode,
      // which writes nothing for it. The total must equal the bytes encode produces, since writers
      // use it for length prefixes. Any field added to encode therefore needs a matching term
      // here.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.comment_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.mark_id)
          + CommentUserInfoFe.ADAPTER.encodedSizeWithTag(4, value.user_info)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.text)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.create_timestamp)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.digg_count)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.user_digg)
          + CommentStatus.ADAPTER.encodedSizeWithTag(10, value.status)
          + NovelCommentServiceId.ADAPTER.encodedSizeWithTag(11, value.service_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(12, value.score)
          + ProtoAdapter.INT32.encodedSizeWithTag(13, value.level)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.parent_comment_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.novel_book_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NovelCommentFe value) throws IOException {
      // Fields are written in ascending tag order, and nothing is written under tag 6.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.comment_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mark_id);
      CommentUserInfoFe.ADAPTER.encodeWithTag(writer, 4, value.user_info);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.text);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.create_timestamp);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.digg_count);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.user_digg);
      CommentStatus.ADAPTER.encodeWithTag(writer, 10, value.status);
      NovelCommentServiceId.ADAPTER.encodeWithTag(writer, 11, value.service_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 12, value.score);
      ProtoAdapter.INT32.encodeWithTag(writer, 13, value.level);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.parent_comment_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.novel_book_id);
      // Unknown bytes go last, so fields this class did not recognize survive a decode and
      // re-encode. They end up after the known fields rather than in their original position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NovelCommentFe decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds. nextTag returns -1 when they are reached, which
      // also stops reading at the end of a nested message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // A tag seen twice overwrites the earlier value in the builder, so the last occurrence
        // wins. For user_info this replaces the whole nested message rather than merging it.
        switch (tag) {
          case 1: builder.comment_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.group_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.mark_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.user_info(CommentUserInfoFe.ADAPTER.decode(reader)); break;
          case 5: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.create_timestamp(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.digg_count(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.user_digg(ProtoAdapter.BOOL.decode(reader)); break;
          // An enum number outside CommentStatus is not dropped. It is stored as a varint unknown
          // field under tag 10, and status is not set from that occurrence. For example, a status
          // number unknown to this build decodes with status null and re-encodes with the same
          // number.
          case 10: {
            try {
              builder.status(CommentStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Service ids unknown to NovelCommentServiceId get the same handling as status, kept
          // under tag 11.
          case 11: {
            try {
              builder.service_id(NovelCommentServiceId.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 12: builder.score(ProtoAdapter.INT32.decode(reader)); break;
          case 13: builder.level(ProtoAdapter.INT32.decode(reader)); break;
          case 14: builder.parent_comment_id(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.novel_book_id(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag, including 6, is read past and buffered by the reader, so it ends up in
          // unknownFields.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The reader's buffered unknown fields are appended after any unknown enum values the switch
      // already added to the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public NovelCommentFe redact(NovelCommentFe value) {
      // Redaction starts from a full copy, so every plain field keeps its value. Only the nested
      // user info goes through its own redact.
      Builder builder = value.newBuilder();
      // The null check is needed because a comment can arrive without user info, and redact is
      // only called on a present value.
      if (builder.user_info != null) builder.user_info = CommentUserInfoFe.ADAPTER.redact(builder.user_info);
      // Unknown fields are cleared, so the redacted copy encodes only the recognized fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
