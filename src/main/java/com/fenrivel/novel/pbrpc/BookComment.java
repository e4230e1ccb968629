/*
 * Defines an immutable Wire protobuf message for one page of a book's comments: the user's own
 * comment, a list of comments, a total count, a has-more flag and the next offset. The nested
 * Builder collects values and build() freezes them. The comments list is copied into an
 * unmodifiable list when the message is built. The adapter reads each tag into a builder,
 * appending every tag-2 entry to the list, and writes fields in tag order followed by preserved
 * unknown bytes. Redaction recurses into the nested NovelComment values.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.util.text.format.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class BookComment extends Message<BookComment, BookComment.Builder> {
  /**
   * Shared codec passed to the base class by the constructor.
   */
  public static final ProtoAdapter<BookComment> ADAPTER = new ProtoAdapter_BookComment();

  private static final long serialVersionUID = 0L;

  /**
   * Proto defaults; unset scalar fields stay null on the message rather than taking these values.
   */
  public static final Long DEFAULT_COMMENT_CNT = 0L;

  public static final Boolean DEFAULT_HAS_MORE = false;

  public static final Long DEFAULT_NEXT_OFFSET = 0L;

  /**
   * 用户自己的评论
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER"
  )
  public final NovelComment user_comment;

  /**
   * 全部评论
   */
  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.NovelComment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<NovelComment> comments;

  /**
   * 评论总数
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long comment_cnt;

  /**
   * 是否还有更多评论
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_more;

  /**
   * 下次的偏移量
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long next_offset;

  /**
   * Convenience constructor for a message with no unknown bytes.
   */
  public BookComment(NovelComment user_comment, List<NovelComment> comments, Long comment_cnt,
      Boolean has_more, Long next_offset) {
    this(user_comment, comments, comment_cnt, has_more, next_offset, ByteString.EMPTY);
  }

  public BookComment(NovelComment user_comment, List<NovelComment> comments, Long comment_cnt,
      Boolean has_more, Long next_offset, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_comment = user_comment;
    // Internal.immutableCopyOf gives the message its own unmodifiable list, so later changes to
    // the builder's list do not reach it; equals, hashCode and toString below use comments without
    // a null check.
    this.comments = Internal.immutableCopyOf("comments", comments);
    this.comment_cnt = comment_cnt;
    this.has_more = has_more;
    this.next_offset = next_offset;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_comment = user_comment;
    // The builder gets a mutable copy, so adding to builder.comments never touches this message's
    // list.
    builder.comments = Internal.copyOf(comments);
    builder.comment_cnt = comment_cnt;
    builder.has_more = has_more;
    builder.next_offset = next_offset;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BookComment)) return false;
    BookComment o = (BookComment) other;
    // The comment lists are compared element by element through List.equals, order included, along
    // with every other field and the unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_comment, o.user_comment)
        && comments.equals(o.comments)
        && Internal.equals(comment_cnt, o.comment_cnt)
        && Internal.equals(has_more, o.has_more)
        && Internal.equals(next_offset, o.next_offset);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_comment != null ? user_comment.hashCode() : 0);
      // The list's hash depends on its elements and their order; an empty list still contributes a
      // fixed value.
      result = result * 37 + comments.hashCode();
      result = result * 37 + (comment_cnt != null ? comment_cnt.hashCode() : 0);
      result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
      result = result * 37 + (next_offset != null ? next_offset.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_comment != null) builder.append(", user_comment=").append(user_comment);
    // An empty comments list is left out of the text, just as null scalar fields are.
    if (!comments.isEmpty()) builder.append(", comments=").append(comments);
    if (comment_cnt != null) builder.append(", comment_cnt=").append(comment_cnt);
    if (has_more != null) builder.append(", has_more=").append(has_more);
    if (next_offset != null) builder.append(", next_offset=").append(next_offset);
    return FieldUtils.wrapFields(builder, 0,2,"BookComment{",'}');
  }

  public static final class ProtoAdapter_BookComment extends ProtoAdapter<BookComment> {
    public ProtoAdapter_BookComment() {
      super(FieldEncoding.LENGTH_DELIMITED, BookComment.class);
    }

    @Override
    public int encodedSize(BookComment value) {
      // asRepeated sizes each list element as its own tag-2 entry; an empty list adds nothing.
      return NovelComment.ADAPTER.encodedSizeWithTag(1, value.user_comment)
          + NovelComment.ADAPTER.asRepeated().encodedSizeWithTag(2, value.comments)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.comment_cnt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.has_more)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.next_offset)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BookComment value) throws IOException {
      NovelComment.ADAPTER.encodeWithTag(writer, 1, value.user_comment);
      NovelComment.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.comments);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.comment_cnt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_more);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.next_offset);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BookComment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_comment(NovelComment.ADAPTER.decode(reader)); break;
          // Each tag-2 entry decodes one NovelComment and appends it in wire order; this relies on
          // the Builder constructor having made comments a mutable list.
          case 2: builder.comments.add(NovelComment.ADAPTER.decode(reader)); break;
          case 3: builder.comment_cnt(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.has_more(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.next_offset(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BookComment redact(BookComment value) {
      Builder builder = value.newBuilder();
      // The user's own comment is redacted by NovelComment's own rules only when present, since
      // redact is not called with null.
      if (builder.user_comment != null) builder.user_comment = NovelComment.ADAPTER.redact(builder.user_comment);
      // Elements are replaced in place within builder.comments, the mutable copy made by
      // newBuilder, so the original message's list is left untouched.
      Internal.redactElements(builder.comments, NovelComment.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<BookComment, Builder> {
    public NovelComment user_comment;

    public List<NovelComment> comments;

    public Long comment_cnt;

    public Boolean has_more;

    public Long next_offset;

    public Builder() {
      // Starting with an empty mutable list lets decode append directly, and gives build() a list
      // even when no comments were ever set.
      comments = Internal.newMutableList();
    }

    @Override
    public BookComment build() {
      // build() may be called more than once; each message gets its own copy of the current
      // comments list.
      return new BookComment(user_comment, comments, comment_cnt, has_more, next_offset, super.buildUnknownFields());
    }

    /**
     * 用户自己的评论
     */
    public Builder user_comment(NovelComment user_comment) {
      this.user_comment = user_comment;
      return this;
    }

    /**
     * 全部评论
     */
    public Builder comments(List<NovelComment> comments) {
      // Null elements are rejected before the list is stored; the caller's list itself is kept, so
      // changes made to it before build() appear in the built message.
      Internal.checkElementsNotNull(comments);
      this.comments = comments;
      return this;
    }

    /**
     * 评论总数
     */
    public Builder comment_cnt(Long comment_cnt) {
      this.comment_cnt = comment_cnt;
      return this;
    }

    /**
     * 是否还有更多评论
     */
    public Builder has_more(Boolean has_more) {
      this.has_more = has_more;
      return this;
    }

    /**
     * 下次的偏移量
     */
    public Builder next_offset(Long next_offset) {
      this.next_offset = next_offset;
      return this;
    }
  }
}
