/*
 * Describes the user behind a comment as a Wire protocol buffer message under tags 1 to 7. It
 * holds a numeric id, a type, a name, an avatar, an author flag, a string id, a repeated list of
 * I18nUserTag messages and any unknown fields. The nested adapter decodes by looping over tags,
 * setting scalars on a Builder and appending each tag-7 message to the builder's list. It then
 * builds an instance whose list is an immutable copy. Encoding and size computation walk the same
 * seven fields in tag order, delegating each tag element to I18nUserTag.ADAPTER. newBuilder hands
 * back a mutable copy of the list, and redact relies on that copy to redact each tag in place.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import outline.support.text.format.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class CommentUserInfo extends Message<CommentUserInfo, CommentUserInfo.Builder> {
  public static final ProtoAdapter<CommentUserInfo> ADAPTER = new ProtoAdapter_CommentUserInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never applied by build or decode, so unset scalar fields stay null.
   */
  public static final Long DEFAULT_USER_ID = 0L;

  public static final Integer DEFAULT_USER_TYPE = 0;

  public static final String DEFAULT_USER_NAME = "";

  public static final String DEFAULT_USER_AVATAR = "";

  public static final Boolean DEFAULT_IS_COMMENT_BOOK_AUTHOR = false;

  public static final String DEFAULT_ENCRYPTED_USER_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer user_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_avatar;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_comment_book_author;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String encrypted_user_id;

  /**
   * The repeated label means each tag-7 entry on the wire is one list element; the list itself is
   * never null in a built instance.
   */
  @WireField(
      tag = 7,
      adapter = "com.fenrivel.novel.pbrpc.I18nUserTag#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<I18nUserTag> user_tags;

  public CommentUserInfo(Long user_id, Integer user_type, String user_name, String user_avatar, Boolean is_comment_book_author, String encrypted_user_id, List<I18nUserTag> user_tags) {
    this(user_id, user_type, user_name, user_avatar, is_comment_book_author, encrypted_user_id, user_tags, ByteString.EMPTY);
  }

  /**
   * Scalars are stored as given and may be null. The tag list is copied into an unmodifiable list,
   * and Wire rejects a null list or a null element here.
   */
  public CommentUserInfo(Long user_id, Integer user_type, String user_name, String user_avatar, Boolean is_comment_book_author, String encrypted_user_id, List<I18nUserTag> user_tags, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.user_type = user_type;
    this.user_name = user_name;
    this.user_avatar = user_avatar;
    this.is_comment_book_author = is_comment_book_author;
    this.encrypted_user_id = encrypted_user_id;
    this.user_tags = Internal.immutableCopyOf("user_tags", user_tags);
  }

  @Override
  public CommentUserInfo.Builder newBuilder() {
    CommentUserInfo.Builder builder = new CommentUserInfo.Builder();
    builder.user_id = this.user_id;
    builder.user_type = this.user_type;
    builder.user_name = this.user_name;
    builder.user_avatar = this.user_avatar;
    builder.is_comment_book_author = this.is_comment_book_author;
    builder.encrypted_user_id = this.encrypted_user_id;
    // A fresh mutable copy is made so edits through the builder, including redact's in-place
    // changes, never touch this immutable list.
    builder.user_tags = Internal.copyOf(this.user_tags);
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof CommentUserInfo)) {
      return false;
    } else {
      CommentUserInfo o = (CommentUserInfo)other;
      // Unknown fields are checked first. The list can be compared with equals directly because
      // the constructor guarantees it is non-null, and element order matters.
      return !this.unknownFields().equals(o.unknownFields()) ? false : Internal.equals(this.user_id, o.user_id) && Internal.equals(this.user_type, o.user_type) && Internal.equals(this.user_name, o.user_name) && Internal.equals(this.user_avatar, o.user_avatar) && Internal.equals(this.is_comment_book_author, o.is_comment_book_author) && Internal.equals(this.encrypted_user_id, o.encrypted_user_id) && this.user_tags.equals(o.user_tags);
    }
  }

  @Override
  public int hashCode() {
    int result = this.hashCode;
    if (result == 0) {
      result = this.unknownFields().hashCode();
      result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
      result = result * 37 + (this.user_type != null ? this.user_type.hashCode() : 0);
      result = result * 37 + (this.user_name != null ? this.user_name.hashCode() : 0);
      result = result * 37 + (this.user_avatar != null ? this.user_avatar.hashCode() : 0);
      result = result * 37 + (this.is_comment_book_author != null ? this.is_comment_book_author.hashCode() : 0);
      result = result * 37 + (this.encrypted_user_id != null ? this.encrypted_user_id.hashCode() : 0);
      // The list hash is added without a null check because the constructor never leaves it null;
      // an empty list still contributes its own hash.
      result = result * 37 + this.user_tags.hashCode();
      this.hashCode = result;
    }

    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (this.user_id != null) {
      builder.append(", user_id=");
      builder.append(this.user_id);
    }

    if (this.user_type != null) {
      builder.append(", user_type=");
      builder.append(this.user_type);
    }

    if (this.user_name != null) {
      builder.append(", user_name=");
      builder.append(this.user_name);
    }

    if (this.user_avatar != null) {
      builder.append(", user_avatar=");
      builder.append(this.user_avatar);
    }

    if (this.is_comment_book_author != null) {
      builder.append(", is_comment_book_author=");
      builder.append(this.is_comment_book_author);
    }

    if (this.encrypted_user_id != null) {
      builder.append(", encrypted_user_id=");
      builder.append(this.encrypted_user_id);
    }

    // An empty tag list is treated as absent and left out of the text, just as null scalars are.
    if (!this.user_tags.isEmpty()) {
      builder.append(", user_tags=");
      builder.append(this.user_tags);
    }

    // Each present field carries a leading ", "; this helper receives the builder, offsets 0 and
    // 2, the prefix and the closing brace to produce the final string.
    return FieldUtils.replaceRangeAndAppend(builder, 0, 2, "CommentUserInfo{", '}');
  }

  public static final class ProtoAdapter_CommentUserInfo extends ProtoAdapter<CommentUserInfo> {
    public ProtoAdapter_CommentUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, CommentUserInfo.class);
    }

    @Override
    public int encodedSize(CommentUserInfo value) {
      // Worked case: user_id 5, user_name "ab", other scalars null and no tags give 2 bytes (tag
      // plus one-byte varint) and 4 bytes (tag, length, two chars). That is 6 bytes, plus the
      // unknown bytes; an empty list adds 0.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_id) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.user_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_name) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_avatar) + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_comment_book_author) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.encrypted_user_id) + I18nUserTag.ADAPTER.asRepeated().encodedSizeWithTag(7, value.user_tags) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommentUserInfo value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.user_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_avatar);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_comment_book_author);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.encrypted_user_id);
      // Each tag is written as its own tag-7 length-delimited entry in list order, so an empty
      // list writes nothing.
      I18nUserTag.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.user_tags);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CommentUserInfo decode(ProtoReader reader) throws IOException {
      CommentUserInfo.Builder builder = new CommentUserInfo.Builder();
      long token = reader.beginMessage();

      while(true) {
        int tag = reader.nextTag();
        if (tag == -1) {
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        switch(tag) {
          case 1:
            builder.user_id(ProtoAdapter.INT64.decode(reader));
            break;
          case 2:
            builder.user_type(ProtoAdapter.INT32.decode(reader));
            break;
          case 3:
            builder.user_name(ProtoAdapter.STRING.decode(reader));
            break;
          case 4:
            builder.user_avatar(ProtoAdapter.STRING.decode(reader));
            break;
          case 5:
            builder.is_comment_book_author(ProtoAdapter.BOOL.decode(reader));
            break;
          case 6:
            builder.encrypted_user_id(ProtoAdapter.STRING.decode(reader));
            break;
          case 7:
            // Tag 7 appends rather than replaces, so repeated occurrences accumulate in arrival
            // order in the list created by the Builder constructor.
            builder.user_tags.add(I18nUserTag.ADAPTER.decode(reader));
            break;
          default:
            // Tags outside 1 to 7 are buffered by the reader and re-attached as unknown fields
            // when the message ends.
            reader.readUnknownField(tag);
        }
      }
    }

    @Override
    public CommentUserInfo redact(CommentUserInfo value) {
      CommentUserInfo.Builder builder = value.newBuilder();
      // Each element is replaced by I18nUserTag.ADAPTER's redacted form. This works because
      // newBuilder supplied a mutable copy.
      Internal.redactElements(builder.user_tags, I18nUserTag.ADAPTER);
      // The scalar fields are left untouched; only the unknown bytes and the nested tags'
      // redactions change.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CommentUserInfo, CommentUserInfo.Builder> {
    public Long user_id;

    public Integer user_type;

    public String user_name;

    public String user_avatar;

    public Boolean is_comment_book_author;

    public String encrypted_user_id;

    public List<I18nUserTag> user_tags;

    public Builder() {
      // Starts with an empty mutable list so decode can append tags without a null check.
      this.user_tags = Internal.newMutableList();
    }

    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder user_type(Integer user_type) {
      this.user_type = user_type;
      return this;
    }

    public Builder user_name(String user_name) {
      this.user_name = user_name;
      return this;
    }

    public Builder user_avatar(String user_avatar) {
      this.user_avatar = user_avatar;
      return this;
    }

    public Builder is_comment_book_author(Boolean is_comment_book_author) {
      this.is_comment_book_author = is_comment_book_author;
      return this;
    }

    public Builder encrypted_user_id(String encrypted_user_id) {
      this.encrypted_user_id = encrypted_user_id;
      return this;
    }

    public Builder user_tags(List<I18nUserTag> user_tags) {
      // A null list or null element is rejected up front. The caller's list is then stored as
      // given and only copied when build runs.
      Internal.checkElementsNotNull(user_tags);
      this.user_tags = user_tags;
      return this;
    }

    @Override
    public CommentUserInfo build() {
      // Building copies the current list, so later changes to the builder's list do not reach the
      // returned instance.
      return new CommentUserInfo(this.user_id, this.user_type, this.user_name, this.user_avatar, this.is_comment_book_author, this.encrypted_user_id, this.user_tags, super.buildUnknownFields());
    }
  }
}
