/*
 * Defines an immutable Wire protobuf message with four 64-bit values at tags 1 to 4 and a nested
 * NovelComment at tag 5. Values flow into a Builder through its setters, through newBuilder
 * copying an existing message, or through the adapter's decode loop. build then turns them into
 * the final message together with any unknown fields. The adapter writes the five fields in tag
 * order and then the kept unknown bytes, and equals and hashCode include the unknown fields.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import helper.text.builder.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class PostComment extends Message<PostComment, PostComment.Builder> {
  public static final ProtoAdapter<PostComment> ADAPTER = new ProtoAdapter_PostComment();

  private static final long serialVersionUID = 0L;

  /**
   * These zero defaults are not applied by the constructor or the builder, so unset fields stay
   * null and are skipped when encoding.
   */
  public static final Long DEFAULT_MARK_ID = 0L;

  public static final Long DEFAULT_COMMENT_ID = 0L;

  public static final Long DEFAULT_GROUP_ID = 0L;

  public static final Long DEFAULT_CREATE_TIME = 0L;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
  )
  public final Long mark_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
  )
  public final Long comment_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
  )
  public final Long group_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 4
  )
  public final Long create_time;

  @WireField(
      adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER",
      tag = 5
  )
  public final NovelComment comment;

  public PostComment(Long mark_id, Long comment_id, Long group_id, Long create_time,
      NovelComment comment) {
    this(mark_id, comment_id, group_id, create_time, comment, ByteString.EMPTY);
  }

  public PostComment(Long mark_id, Long comment_id, Long group_id, Long create_time,
      NovelComment comment, ByteString unknownFields) {
    // The super constructor keeps the adapter and unknown bytes, which unknownFields() returns to
    // encode, equals and newBuilder.
    super(ADAPTER, unknownFields);
    this.mark_id = mark_id;
    this.comment_id = comment_id;
    this.group_id = group_id;
    this.create_time = create_time;
    this.comment = comment;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.mark_id = mark_id;
    builder.comment_id = comment_id;
    builder.group_id = group_id;
    builder.create_time = create_time;
    builder.comment = comment;
    // Copying the unknown fields too means a message rebuilt from this builder re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PostComment)) return false;
    PostComment o = (PostComment) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(mark_id, o.mark_id)
        && Internal.equals(comment_id, o.comment_id)
        && Internal.equals(group_id, o.group_id)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(comment, o.comment);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class, and 0 means it has not been computed yet. For example,
    // with unknown-field hash h and only comment_id = 7 set, the steps give h*37, then h*37*37+7,
    // then three more multiplications by 37, so the result is (h*37^2+7)*37^3, wrapping at 32
    // bits.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (mark_id != null ? mark_id.hashCode() : 0);
      result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (comment != null ? comment.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields add a fragment that starts with a comma and a space, and FieldUtils
    // finishes the string with the class label.
    if (mark_id != null) builder.append(", mark_id=").append(mark_id);
    if (comment_id != null) builder.append(", comment_id=").append(comment_id);
    if (group_id != null) builder.append(", group_id=").append(group_id);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (comment != null) builder.append(", comment=").append(comment);
    return FieldUtils.finishToString(builder, 0, 2, "PostComment{", '}');
  }

  public static final class ProtoAdapter_PostComment extends ProtoAdapter<PostComment> {
    public ProtoAdapter_PostComment() {
      super(FieldEncoding.LENGTH_DELIMITED, PostComment.class);
    }

    @Override
    public int encodedSize(PostComment value) {
      // Null fields add 0. For example, create_time = 300 as INT64 costs 1 key byte plus a 2-byte
      // varint, 3 in total, and any negative value takes 10 varint bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.mark_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.comment_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.group_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.create_time)
          + NovelComment.ADAPTER.encodedSizeWithTag(5, value.comment)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PostComment value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.mark_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.comment_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.group_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.create_time);
      NovelComment.ADAPTER.encodeWithTag(writer, 5, value.comment);
      // Unknown fields go last, after every known tag, so the bytes written match encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostComment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed back to endMessageAndGetUnknownFields to close this same message.
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; a repeated tag overwrites the earlier value in the
      // builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.mark_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.comment_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.group_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.comment(NovelComment.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are kept for the unknown fields instead of being dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PostComment redact(PostComment value) {
      Builder builder = value.newBuilder();
      // Only the nested comment is redacted further; the four long fields remain unchanged, the
      // unknown fields are dropped, and the passed message is left untouched because the builder
      // is a copy.
      if (builder.comment != null) builder.comment = NovelComment.ADAPTER.redact(builder.comment);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder whose public fields the setters, newBuilder, decode and redact write directly;
   * nothing is validated, so any field may stay null.
   */
  public static final class Builder extends Message.Builder<PostComment, Builder> {
    public Long mark_id;

    public Long comment_id;

    public Long group_id;

    public Long create_time;

    public NovelComment comment;

    public Builder() {
    }

    public Builder mark_id(Long mark_id) {
      this.mark_id = mark_id;
      return this;
    }

    public Builder comment_id(Long comment_id) {
      this.comment_id = comment_id;
      return this;
    }

    public Builder group_id(Long group_id) {
      this.group_id = group_id;
      return this;
    }

    public Builder create_time(Long create_time) {
      this.create_time = create_time;
      return this;
    }

    public Builder comment(NovelComment comment) {
      this.comment = comment;
      return this;
    }

    @Override
    public PostComment build() {
      // buildUnknownFields supplies the unknown bytes collected on this builder, such as those
      // gathered during decode.
      return new PostComment(mark_id, comment_id, group_id, create_time, comment, super.buildUnknownFields());
    }
  }
}
