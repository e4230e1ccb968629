/*
 * UserCommentReply is an immutable protobuf message that bundles a comment with the book and the
 * chapter it belongs to, each held as a nested message that may be null. Callers fill a Builder
 * and call build(), or call newBuilder() on an instance to get an editable copy. The nested
 * ProtoAdapter writes tags 1 to 3 through each nested type's own ADAPTER, then appends any
 * unrecognized bytes. Decoding reverses this through the Builder and keeps unknown tags, so a
 * decode followed by an encode preserves them. Equality and hashing include those unknown bytes.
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

/**
 * 用户评论回复内容
 */
public final class UserCommentReply extends Message<UserCommentReply, UserCommentReply.Builder> {
  /**
   * Every instance passes this adapter to Message, and the WireField annotations of other messages
   * refer to it by this name, so it must stay public, static and named ADAPTER.
   */
  public static final ProtoAdapter<UserCommentReply> ADAPTER = new ProtoAdapter_UserCommentReply();

  private static final long serialVersionUID = 0L;

  /**
   * 评论信息
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER"
  )
  public final NovelComment comment;

  /**
   * 关联书籍信息
   */
  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER"
  )
  public final ApiBookInfo book_info;

  /**
   * 关联章节信息
   */
  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.ApiItemInfo#ADAPTER"
  )
  public final ApiItemInfo item_info;

  public UserCommentReply(NovelComment comment, ApiBookInfo book_info,
      ApiItemInfo item_info) {
    // Empty unknown fields mean that encoding writes only the three known tags.
    this(comment, book_info, item_info, ByteString.EMPTY);
  }

  public UserCommentReply(NovelComment comment, ApiBookInfo book_info,
      ApiItemInfo item_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.comment = comment;
    this.book_info = book_info;
    this.item_info = item_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.comment = comment;
    builder.book_info = book_info;
    builder.item_info = item_info;
    // Copying the unknown bytes lets build() on this copy reproduce them, so a decode, edit and
    // encode cycle keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserCommentReply)) return false;
    UserCommentReply o = (UserCommentReply) other;
    // Unknown bytes are compared as well, so two replies with equal known fields but different
    // unrecognized data are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(comment, o.comment)
        && Internal.equals(book_info, o.book_info)
        && Internal.equals(item_info, o.item_info);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A hash that
    // really is 0 is simply recomputed on each call, which is still correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0, so with all three null the result is the unknown-field hash
      // multiplied by 37 three times.
      result = result * 37 + (comment != null ? comment.hashCode() : 0);
      result = result * 37 + (book_info != null ? book_info.hashCode() : 0);
      result = result * 37 + (item_info != null ? item_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (comment != null) builder.append(", comment=").append(comment);
    if (book_info != null) builder.append(", book_info=").append(book_info);
    if (item_info != null) builder.append(", item_info=").append(item_info);
    // Each present field is written with a leading ", ", and replacing the first two characters
    // turns that prefix into the type name. With only book_info set, ", book_info=X" becomes
    // "UserCommentReply{book_info=X}". With nothing set, the replace range is clamped to the empty
    // buffer and the result is "UserCommentReply{}".
    return builder.replace(0, 2, "UserCommentReply{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserCommentReply, Builder> {
    public NovelComment comment;

    public ApiBookInfo book_info;

    public ApiItemInfo item_info;

    public Builder() {
    }

    /**
     * 评论信息
     */
    public Builder comment(NovelComment comment) {
      this.comment = comment;
      return this;
    }

    /**
     * 关联书籍信息
     */
    public Builder book_info(ApiBookInfo book_info) {
      this.book_info = book_info;
      return this;
    }

    /**
     * 关联章节信息
     */
    public Builder item_info(ApiItemInfo item_info) {
      this.item_info = item_info;
      return this;
    }

    @Override
    public UserCommentReply build() {
      // buildUnknownFields returns whatever bytes were added through addUnknownFields, as decode()
      // does.
      return new UserCommentReply(comment, book_info, item_info, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UserCommentReply extends ProtoAdapter<UserCommentReply> {
    public ProtoAdapter_UserCommentReply() {
      // LENGTH_DELIMITED means that, when nested, this message is written as a length-prefixed
      // field.
      super(FieldEncoding.LENGTH_DELIMITED, UserCommentReply.class);
    }

    @Override
    public int encodedSize(UserCommentReply value) {
      // This must agree byte for byte with encode(). A null field costs 0 bytes, so absent parts
      // add nothing.
      return NovelComment.ADAPTER.encodedSizeWithTag(1, value.comment)
          + ApiBookInfo.ADAPTER.encodedSizeWithTag(2, value.book_info)
          + ApiItemInfo.ADAPTER.encodedSizeWithTag(3, value.item_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserCommentReply value) throws IOException {
      // A null value writes nothing for its tag. Unknown bytes are copied raw after the known
      // tags.
      NovelComment.ADAPTER.encodeWithTag(writer, 1, value.comment);
      ApiBookInfo.ADAPTER.encodeWithTag(writer, 2, value.book_info);
      ApiItemInfo.ADAPTER.encodeWithTag(writer, 3, value.item_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserCommentReply decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token limits reading to this message's bytes and must be handed back to
      // endMessageAndGetUnknownFields.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. If a tag appears twice, the later value
      // replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.comment(NovelComment.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            builder.book_info(ApiBookInfo.ADAPTER.decode(reader));
            break;
          }
          case 3: {
            builder.item_info(ApiItemInfo.ADAPTER.decode(reader));
            break;
          }
          default: {
            // Unrecognized tags are buffered by the reader rather than dropped, and they are
            // collected once the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserCommentReply redact(UserCommentReply value) {
      // newBuilder copies the fields, so the original stays unchanged. Each nested message is
      // redacted by its own adapter, and the unknown bytes are dropped because their contents
      // cannot be inspected.
      Builder builder = value.newBuilder();
      if (builder.comment != null) builder.comment = NovelComment.ADAPTER.redact(builder.comment);
      if (builder.book_info != null) builder.book_info = ApiBookInfo.ADAPTER.redact(builder.book_info);
      if (builder.item_info != null) builder.item_info = ApiItemInfo.ADAPTER.redact(builder.item_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
