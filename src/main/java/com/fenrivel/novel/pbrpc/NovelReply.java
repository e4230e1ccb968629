/*
 * Defines an immutable protobuf message for a reply record with seventeen optional fields,
 * together with its mutable Builder and the Wire ProtoAdapter that converts it to and from bytes.
 * Values are set on a Builder and frozen by build() into a NovelReply, and newBuilder() copies
 * them back out for edits. The adapter writes present fields in ascending tag order, followed by
 * any retained unknown bytes. Decoding fills a fresh Builder tag by tag before building. Two
 * fields nest CommentUserInfo messages, whose own adapter handles their encoding, decoding and
 * redaction.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class NovelReply extends Message<NovelReply, NovelReply.Builder> {
  /**
   * Shared codec handed to every instance through super(). It is the first static field, so it
   * exists before any message is constructed.
   */
  public static final ProtoAdapter<NovelReply> ADAPTER = new ProtoAdapter_NovelReply();

  /**
   * Message instances are Serializable, and this pins the stream id so it doesn't depend on the
   * class's shape.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Zero-style defaults, one per field. The builder and decoder shown here never substitute them,
   * so a field that is not set stays null instead of taking this value.
   */
  public static final Long DEFAULT_REPLY_ID = 0L;

  public static final Long DEFAULT_REPLY_TO_COMMENT_ID = 0L;

  public static final Long DEFAULT_REPLY_TO_REPLY_ID = 0L;

  public static final Long DEFAULT_ITEM_ID = 0L;

  public static final Long DEFAULT_BOOK_ID = 0L;

  public static final Integer DEFAULT_SERVICE_ID = 0;

  public static final String DEFAULT_TEXT = "";

  public static final Long DEFAULT_CREATE_TIMESTAMP = 0L;

  public static final Integer DEFAULT_STATUS = 0;

  public static final Long DEFAULT_DIGG_COUNT = 0L;

  public static final Boolean DEFAULT_USER_DIGG = false;

  public static final Long DEFAULT_REPLY_CNT = 0L;

  public static final Long DEFAULT_TOPIC_ID = 0L;

  public static final Long DEFAULT_POST_ID = 0L;

  public static final Boolean DEFAULT_IS_AUTHOR_DIGG = false;

  /**
   * Every field is nullable, and null means absent. The tag numbers in these annotations must stay
   * in step with the tags used in encodedSize, encode and decode below.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long reply_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long reply_to_comment_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long reply_to_reply_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long item_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long book_id;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer service_id;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String text;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long create_timestamp;

  /**
   * Nested message that is encoded by its own adapter. It is null when the reply carries no user
   * info.
   */
  @WireField(
      tag = 9,
      adapter = "com.fenrivel.novel.pbrpc.CommentUserInfo#ADAPTER"
  )
  public final CommentUserInfo user_info;

  @WireField(
      tag = 10,
      adapter = "com.fenrivel.novel.pbrpc.CommentUserInfo#ADAPTER"
  )
  public final CommentUserInfo reply_to_user_info;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long digg_count;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean user_digg;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long reply_cnt;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long topic_id;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long post_id;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_author_digg;

  /**
   * Each field is assigned once from the builder, so setter calls made on the same builder after
   * build() do not change this instance.
   */
  public NovelReply(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    reply_id = builder.reply_id;
    reply_to_comment_id = builder.reply_to_comment_id;
    reply_to_reply_id = builder.reply_to_reply_id;
    item_id = builder.item_id;
    book_id = builder.book_id;
    service_id = builder.service_id;
    text = builder.text;
    create_timestamp = builder.create_timestamp;
    user_info = builder.user_info;
    reply_to_user_info = builder.reply_to_user_info;
    status = builder.status;
    digg_count = builder.digg_count;
    user_digg = builder.user_digg;
    reply_cnt = builder.reply_cnt;
    topic_id = builder.topic_id;
    post_id = builder.post_id;
    is_author_digg = builder.is_author_digg;
  }

  /**
   * Seeds a new builder with every field and the unknown bytes. A message that is decoded, edited
   * and rebuilt therefore still carries tags this class does not define.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.reply_id = reply_id;
    builder.reply_to_comment_id = reply_to_comment_id;
    builder.reply_to_reply_id = reply_to_reply_id;
    builder.item_id = item_id;
    builder.book_id = book_id;
    builder.service_id = service_id;
    builder.text = text;
    builder.create_timestamp = create_timestamp;
    builder.user_info = user_info;
    builder.reply_to_user_info = reply_to_user_info;
    builder.status = status;
    builder.digg_count = digg_count;
    builder.user_digg = user_digg;
    builder.reply_cnt = reply_cnt;
    builder.topic_id = topic_id;
    builder.post_id = post_id;
    builder.is_author_digg = is_author_digg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown-field bytes match byte for byte and all
   * seventeen fields match. Two nulls count as equal, but a null never equals a set value, even
   * one equal to its DEFAULT_ constant.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NovelReply)) return false;
    NovelReply o = (NovelReply) other;
    // The unknown-field bytes are compared first, before the per-field checks.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(reply_id, o.reply_id)
        && Internal.equals(reply_to_comment_id, o.reply_to_comment_id)
        && Internal.equals(reply_to_reply_id, o.reply_to_reply_id)
        && Internal.equals(item_id, o.item_id)
        && Internal.equals(book_id, o.book_id)
        && Internal.equals(service_id, o.service_id)
        && Internal.equals(text, o.text)
        && Internal.equals(create_timestamp, o.create_timestamp)
        && Internal.equals(user_info, o.user_info)
        && Internal.equals(reply_to_user_info, o.reply_to_user_info)
        && Internal.equals(status, o.status)
        && Internal.equals(digg_count, o.digg_count)
        && Internal.equals(user_digg, o.user_digg)
        && Internal.equals(reply_cnt, o.reply_cnt)
        && Internal.equals(topic_id, o.topic_id)
        && Internal.equals(post_id, o.post_id)
        && Internal.equals(is_author_digg, o.is_author_digg);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, and 0 marks it as not yet computed. A
    // message whose hash really comes out as 0 is recomputed on every call, which gives the same
    // answer each time.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the field's hash, and an absent
      // field adds 0. For example, a running value of 2 with reply_id 5L gives 2*37+5 = 79, so the
      // order of these lines decides the result.
      result = unknownFields().hashCode();
      result = result * 37 + (reply_id != null ? reply_id.hashCode() : 0);
      result = result * 37 + (reply_to_comment_id != null ? reply_to_comment_id.hashCode() : 0);
      result = result * 37 + (reply_to_reply_id != null ? reply_to_reply_id.hashCode() : 0);
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      result = result * 37 + (book_id != null ? book_id.hashCode() : 0);
      result = result * 37 + (service_id != null ? service_id.hashCode() : 0);
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (create_timestamp != null ? create_timestamp.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      result = result * 37 + (reply_to_user_info != null ? reply_to_user_info.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (digg_count != null ? digg_count.hashCode() : 0);
      result = result * 37 + (user_digg != null ? user_digg.hashCode() : 0);
      result = result * 37 + (reply_cnt != null ? reply_cnt.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (post_id != null ? post_id.hashCode() : 0);
      result = result * 37 + (is_author_digg != null ? is_author_digg.hashCode() : 0);
      // Stored only after the whole chain is done, so another thread reading the cache sees either
      // 0 or the finished value.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and absent fields are left out entirely.
    StringBuilder builder = new StringBuilder();
    if (reply_id != null) builder.append(", reply_id=").append(reply_id);
    if (reply_to_comment_id != null) builder.append(", reply_to_comment_id=").append(reply_to_comment_id);
    if (reply_to_reply_id != null) builder.append(", reply_to_reply_id=").append(reply_to_reply_id);
    if (item_id != null) builder.append(", item_id=").append(item_id);
    if (book_id != null) builder.append(", book_id=").append(book_id);
    if (service_id != null) builder.append(", service_id=").append(service_id);
    if (text != null) builder.append(", text=").append(text);
    if (create_timestamp != null) builder.append(", create_timestamp=").append(create_timestamp);
    if (user_info != null) builder.append(", user_info=").append(user_info);
    if (reply_to_user_info != null) builder.append(", reply_to_user_info=").append(reply_to_user_info);
    if (status != null) builder.append(", status=").append(status);
    if (digg_count != null) builder.append(", digg_count=").append(digg_count);
    if (user_digg != null) builder.append(", user_digg=").append(user_digg);
    if (reply_cnt != null) builder.append(", reply_cnt=").append(reply_cnt);
    if (topic_id != null) builder.append(", topic_id=").append(topic_id);
    if (post_id != null) builder.append(", post_id=").append(post_id);
    if (is_author_digg != null) builder.append(", is_author_digg=").append(is_author_digg);
    // Replacing the first two characters swaps the leading ", " for "NovelReply{". With only
    // reply_id=5 set, ", reply_id=5" becomes "NovelReply{reply_id=5}". With nothing set the buffer
    // is empty, replace clamps its end to the length, and the result is "NovelReply{}".
    return builder.replace(0, 2, "NovelReply{").append('}').toString();
  }

  /**
   * The public fields and the fluent setters write the same storage. Nothing is validated, so
   * build() accepts any mix of null and set fields.
   */
  public static final class Builder extends Message.Builder<NovelReply, Builder> {
    public Long reply_id;

    public Long reply_to_comment_id;

    public Long reply_to_reply_id;

    public Long item_id;

    public Long book_id;

    public Integer service_id;

    public String text;

    public Long create_timestamp;

    public CommentUserInfo user_info;

    public CommentUserInfo reply_to_user_info;

    public Integer status;

    public Long digg_count;

    public Boolean user_digg;

    public Long reply_cnt;

    public Long topic_id;

    public Long post_id;

    public Boolean is_author_digg;

    public Builder() {
    }

    /**
     * Each setter stores its argument as given, including null, which clears the field. It returns
     * the same builder so calls can be chained.
     */
    public Builder reply_id(Long reply_id) {
      this.reply_id = reply_id;
      return this;
    }

    public Builder reply_to_comment_id(Long reply_to_comment_id) {
      this.reply_to_comment_id = reply_to_comment_id;
      return this;
    }

    public Builder reply_to_reply_id(Long reply_to_reply_id) {
      this.reply_to_reply_id = reply_to_reply_id;
      return this;
    }

    public Builder item_id(Long item_id) {
      this.item_id = item_id;
      return this;
    }

    public Builder book_id(Long book_id) {
      this.book_id = book_id;
      return this;
    }

    public Builder service_id(Integer service_id) {
      this.service_id = service_id;
      return this;
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder create_timestamp(Long create_timestamp) {
      this.create_timestamp = create_timestamp;
      return this;
    }

    /**
     * Stores the reference to an already built nested message. Its contents are neither copied nor
     * checked here.
     */
    public Builder user_info(CommentUserInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    public Builder reply_to_user_info(CommentUserInfo reply_to_user_info) {
      this.reply_to_user_info = reply_to_user_info;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder digg_count(Long digg_count) {
      this.digg_count = digg_count;
      return this;
    }

    public Builder user_digg(Boolean user_digg) {
      this.user_digg = user_digg;
      return this;
    }

    public Builder reply_cnt(Long reply_cnt) {
      this.reply_cnt = reply_cnt;
      return this;
    }

    public Builder topic_id(Long topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    public Builder post_id(Long post_id) {
      this.post_id = post_id;
      return this;
    }

    public Builder is_author_digg(Boolean is_author_digg) {
      this.is_author_digg = is_author_digg;
      return this;
    }

    /**
     * buildUnknownFields gathers the bytes added through addUnknownFields, such as those carried
     * over by decode or newBuilder.
     */
    @Override
    public NovelReply build() {
      return new NovelReply(this, super.buildUnknownFields());
    }
  }

  /**
   * Stateless codec with no per-call fields, so the single ADAPTER instance is reused for every
   * message.
   */
  public static final class ProtoAdapter_NovelReply extends ProtoAdapter<NovelReply> {
    public ProtoAdapter_NovelReply() {
      // LENGTH_DELIMITED because, when this message is nested inside another, it is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, NovelReply.class);
    }

    @Override
    public int encodedSize(NovelReply value) {
      // Wire's encodedSizeWithTag returns 0 for a null value, so absent fields add nothing. The
      // total must equal exactly what encode writes, because a length prefix computed from it
      // frames the bytes that follow.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.reply_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.reply_to_comment_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.reply_to_reply_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.item_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.book_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.service_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.text)
          + ProtoAdapter.INT64.encodedSizeWithTag(8, value.create_timestamp)
          + CommentUserInfo.ADAPTER.encodedSizeWithTag(9, value.user_info)
          + CommentUserInfo.ADAPTER.encodedSizeWithTag(10, value.reply_to_user_info)
          + ProtoAdapter.INT32.encodedSizeWithTag(11, value.status)
          + ProtoAdapter.INT64.encodedSizeWithTag(12, value.digg_count)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.user_digg)
          + ProtoAdapter.INT64.encodedSizeWithTag(14, value.reply_cnt)
          + ProtoAdapter.INT64.encodedSizeWithTag(15, value.topic_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(16, value.post_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.is_author_digg)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NovelReply value) throws IOException {
      // Fields are written in ascending tag order, and null values are skipped by encodeWithTag,
      // matching the zero size counted in encodedSize.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reply_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.reply_to_comment_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reply_to_reply_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.item_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.book_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.service_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.text);
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.create_timestamp);
      // The nested adapter writes its own tag, length and body. A null user_info writes nothing,
      // just as a null scalar does.
      CommentUserInfo.ADAPTER.encodeWithTag(writer, 9, value.user_info);
      CommentUserInfo.ADAPTER.encodeWithTag(writer, 10, value.reply_to_user_info);
      ProtoAdapter.INT32.encodeWithTag(writer, 11, value.status);
      ProtoAdapter.INT64.encodeWithTag(writer, 12, value.digg_count);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.user_digg);
      ProtoAdapter.INT64.encodeWithTag(writer, 14, value.reply_cnt);
      ProtoAdapter.INT64.encodeWithTag(writer, 15, value.topic_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 16, value.post_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.is_author_digg);
      // Unknown bytes are appended raw after all known fields. A decode followed by an encode
      // keeps them, though they may end up in a different position than in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NovelReply decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds and must be handed back to
      // endMessageAndGetUnknownFields. Inside the loop, nextTag returns -1 once the message's
      // bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value: if tag 1 arrives twice, the second value
          // wins. The same holds for tags 9 and 10, where a second nested message replaces the
          // first rather than being combined with it.
          case 1: builder.reply_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.reply_to_comment_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.reply_to_reply_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.item_id(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.book_id(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.service_id(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.create_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          // Reads one nested CommentUserInfo from its length-delimited bytes through its own
          // adapter.
          case 9: builder.user_info(CommentUserInfo.ADAPTER.decode(reader)); break;
          case 10: builder.reply_to_user_info(CommentUserInfo.ADAPTER.decode(reader)); break;
          case 11: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 12: builder.digg_count(ProtoAdapter.INT64.decode(reader)); break;
          case 13: builder.user_digg(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.reply_cnt(ProtoAdapter.INT64.decode(reader)); break;
          case 15: builder.topic_id(ProtoAdapter.INT64.decode(reader)); break;
          case 16: builder.post_id(ProtoAdapter.INT64.decode(reader)); break;
          case 17: builder.is_author_digg(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // An unrecognised tag is consumed so the loop can go on, and the reader keeps its
            // bytes for the unknown-field buffer instead of discarding them.
            reader.readUnknownField(tag);
          }
        }
      }
      // Runs only after the loop has reached the end, attaching every unknown field collected for
      // this message before the builder is frozen.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public NovelReply redact(NovelReply value) {
      // Starts from a full copy, so the value passed in is left unchanged and a new message is
      // returned.
      Builder builder = value.newBuilder();
      // The nested user info objects are redacted by their own adapter. An absent one stays null
      // and is not passed to redact.
      if (builder.user_info != null) builder.user_info = CommentUserInfo.ADAPTER.redact(builder.user_info);
      if (builder.reply_to_user_info != null) builder.reply_to_user_info = CommentUserInfo.ADAPTER.redact(builder.reply_to_user_info);
      // Unknown bytes are dropped, because nothing here can tell which of them would need
      // redacting.
      builder.clearUnknownFields();
      // Scalar fields, including text, pass through with their values unchanged.
      return builder.build();
    }
  }
}
