/*
 * Defines an immutable protobuf message on the Wire runtime that carries one user's details as six
 * optional scalar fields (tags 1 to 6) and a repeated list of I18nUserTag entries (tag 7). Values
 * are gathered in the mutable Builder and frozen by build(), which passes them, along with any
 * unknown fields, to the full constructor. ProtoAdapter_CommentUserInfoFe converts between message
 * and bytes: decode fills a Builder tag by tag, while encode and encodedSize walk the same tags in
 * the same order. newBuilder copies a message back into a Builder, and redact relies on it to
 * strip data before rebuilding.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.text.builder.support.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class CommentUserInfoFe extends Message<CommentUserInfoFe, CommentUserInfoFe.Builder> {
  /**
   * The single adapter instance shared by every message of this type; each constructor hands it to
   * Message so the base class serializes through it.
   */
  public static final ProtoAdapter<CommentUserInfoFe> ADAPTER = new ProtoAdapter_CommentUserInfoFe();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ values is applied by the constructors, the Builder or decode, so a field
   * that was never set or never arrived on the wire stays null.
   */
  public static final String DEFAULT_USER_ID = "";

  public static final Integer DEFAULT_USER_TYPE = 0;

  public static final String DEFAULT_USER_NAME = "";

  public static final String DEFAULT_USER_AVATAR = "";

  public static final Boolean DEFAULT_IS_COMMENT_BOOK_AUTHOR = false;

  public static final String DEFAULT_ENCRYPTED_USER_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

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
   * Repeated field: each occurrence of tag 7 in the input adds one element, and an empty list
   * writes no bytes.
   */
  @WireField(
      tag = 7,
      adapter = "com.fenrivel.novel.pbrpc.I18nUserTag#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<I18nUserTag> user_tags;

  public CommentUserInfoFe(String user_id, Integer user_type, String user_name, String user_avatar,
      Boolean is_comment_book_author, String encrypted_user_id, List<I18nUserTag> user_tags) {
    this(user_id, user_type, user_name, user_avatar, is_comment_book_author, encrypted_user_id, user_tags, ByteString.EMPTY);
  }

  public CommentUserInfoFe(String user_id, Integer user_type, String user_name, String user_avatar,
      Boolean is_comment_book_author, String encrypted_user_id, List<I18nUserTag> user_tags,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.user_type = user_type;
    this.user_name = user_name;
    this.user_avatar = user_avatar;
    this.is_comment_book_author = is_comment_book_author;
    this.encrypted_user_id = encrypted_user_id;
    // Keeps Wire's unmodifiable copy of the list, so adding to the Builder's list after build()
    // leaves this message unchanged.
    this.user_tags = Internal.immutableCopyOf("user_tags", user_tags);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.user_type = user_type;
    builder.user_name = user_name;
    builder.user_avatar = user_avatar;
    builder.is_comment_book_author = is_comment_book_author;
    builder.encrypted_user_id = encrypted_user_id;
    // Gives the builder its own mutable list, since the message's list is unmodifiable and callers
    // may add to builder.user_tags directly.
    builder.user_tags = Internal.copyOf(user_tags);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CommentUserInfoFe)) {
      return false;
    }
    CommentUserInfoFe o = (CommentUserInfoFe) other;
    // Unknown fields count toward equality, so equal known values with different unrecognised
    // bytes are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(user_type, o.user_type)
        && Internal.equals(user_name, o.user_name)
        && Internal.equals(user_avatar, o.user_avatar)
        && Internal.equals(is_comment_book_author, o.is_comment_book_author)
        && Internal.equals(encrypted_user_id, o.encrypted_user_id)
        && user_tags.equals(o.user_tags);
  }

  @Override
  public int hashCode() {
    // Caches the hash in Message's hashCode field, where 0 means not yet computed, so a hash that
    // works out to 0 is recomputed on every call; null fields contribute 0 before each multiply by
    // 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (user_type != null ? user_type.hashCode() : 0);
      result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
      result = result * 37 + (user_avatar != null ? user_avatar.hashCode() : 0);
      result = result * 37 + (is_comment_book_author != null ? is_comment_book_author.hashCode() : 0);
      result = result * 37 + (encrypted_user_id != null ? encrypted_user_id.hashCode() : 0);
      result = result * 37 + user_tags.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only set fields are listed: null scalars and an empty tag list are skipped, so a message
    // with only user_id "7" produces the single entry ", user_id=7" before wrapping.
    if (user_id != null) {
      builder.append(", user_id=");
      builder.append(user_id);
    }
    if (user_type != null) {
      builder.append(", user_type=");
      builder.append(user_type);
    }
    if (user_name != null) {
      builder.append(", user_name=");
      builder.append(user_name);
    }
    if (user_avatar != null) {
      builder.append(", user_avatar=");
      builder.append(user_avatar);
    }
    if (is_comment_book_author != null) {
      builder.append(", is_comment_book_author=");
      builder.append(is_comment_book_author);
    }
    if (encrypted_user_id != null) {
      builder.append(", encrypted_user_id=");
      builder.append(encrypted_user_id);
    }
    if (!user_tags.isEmpty()) {
      builder.append(", user_tags=");
      builder.append(user_tags);
    }
    return FieldUtils.wrapFields(builder, 0, 2, "CommentUserInfoFe{", '}');
  }

  public static final class Builder extends Message.Builder<CommentUserInfoFe, Builder> {
    public String user_id;

    public Integer user_type;

    public String user_name;

    public String user_avatar;

    public Boolean is_comment_book_author;

    public String encrypted_user_id;

    public List<I18nUserTag> user_tags;

    public Builder() {
      // Starts with an empty mutable list so decode can append tag-7 elements one at a time
      // without going through the setter.
      user_tags = Internal.newMutableList();
    }

    public Builder user_id(String user_id) {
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
      // Rejects a list holding null elements at once; the list itself is kept as given until
      // build() copies it.
      Internal.checkElementsNotNull(user_tags);
      this.user_tags = user_tags;
      return this;
    }

    @Override
    public CommentUserInfoFe build() {
      // No field is required, so build() succeeds even when nothing was set and then yields an
      // all-null message with no tags.
      return new CommentUserInfoFe(user_id, user_type, user_name, user_avatar, is_comment_book_author, encrypted_user_id, user_tags, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CommentUserInfoFe extends ProtoAdapter<CommentUserInfoFe> {
    public ProtoAdapter_CommentUserInfoFe() {
      super(FieldEncoding.LENGTH_DELIMITED, CommentUserInfoFe.class);
    }

    @Override
    public int encodedSize(CommentUserInfoFe value) {
      // Must total exactly the bytes encode writes, field for field; a null field adds 0 here and
      // is skipped by encode, and the raw unknown bytes are counted last.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.user_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_avatar)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_comment_book_author)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.encrypted_user_id)
          + I18nUserTag.ADAPTER.asRepeated().encodedSizeWithTag(7, value.user_tags)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommentUserInfoFe value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.user_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_avatar);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_comment_book_author);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.encrypted_user_id);
      I18nUserTag.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.user_tags);
      // Unknown fields go out verbatim after the known ones, so unrecognised bytes survive a
      // decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CommentUserInfoFe decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be given back to endMessageAndGetUnknownFields; between
      // the two, nextTag returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag that appears twice is overwritten by its setter, so the last value wins:
          // user_name "a" then "b" decodes as "b".
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.user_type(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.user_avatar(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.is_comment_book_author(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.encrypted_user_id(ProtoAdapter.STRING.decode(reader)); break;
          // Unlike the scalar cases, each tag-7 record is appended, so two such records decode to
          // a two-element list in input order.
          case 7: builder.user_tags.add(I18nUserTag.ADAPTER.decode(reader)); break;
          default: {
            // Tags this message does not define are kept by the reader and attached below as
            // unknown fields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CommentUserInfoFe redact(CommentUserInfoFe value) {
      Builder builder = value.newBuilder();
      // Only the nested tags pass through I18nUserTag's redaction; the six scalar fields are kept
      // unchanged, and unknown fields are then dropped.
      Internal.redactElements(builder.user_tags, I18nUserTag.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
