/*
 * Defines an immutable protobuf message with two optional fields, an int64 at tag 1 and a string
 * at tag 2, plus any unrecognised fields, which are carried through as raw bytes. The nested
 * adapter turns instances into wire bytes and back. Decoding fills a Builder, and build() then
 * creates the message. newBuilder() copies an existing message back into a Builder so it can be
 * changed. equals, hashCode and toString skip fields that are null and include the unknown-field
 * bytes.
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

public final class PasswordBookInfo extends Message<PasswordBookInfo, PasswordBookInfo.Builder> {
  /**
   * A single shared adapter; each constructor hands it to the Message superclass, so every
   * instance encodes and decodes through this object.
   */
  public static final ProtoAdapter<PasswordBookInfo> ADAPTER = new ProtoAdapter_PasswordBookInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not substitute these defaults, so a field that was never set stays null
   * rather than 0 or "".
   */
  public static final Long DEFAULT_BOOK_ID = 0L;

  public static final String DEFAULT_COVER_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long book_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cover_url;

  public PasswordBookInfo(Long book_id, String cover_url) {
    // A message built from the two values alone carries no unknown fields.
    this(book_id, cover_url, ByteString.EMPTY);
  }

  public PasswordBookInfo(Long book_id, String cover_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.book_id = book_id;
    this.cover_url = cover_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.book_id = book_id;
    builder.cover_url = cover_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PasswordBookInfo)) return false;
    PasswordBookInfo o = (PasswordBookInfo) other;
    // Unknown-field bytes take part in equality, so two messages with the same known fields but
    // different unrecognised data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(book_id, o.book_id)
        && Internal.equals(cover_url, o.cover_url);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
    // message whose real hash is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0. For
      // example, with book_id 5 the running value h becomes h*37+5.
      result = result * 37 + (book_id != null ? book_id.hashCode() : 0);
      result = result * 37 + (cover_url != null ? cover_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (book_id != null) builder.append(", book_id=").append(book_id);
    if (cover_url != null) builder.append(", cover_url=").append(cover_url);
    // Each present field is appended with a leading ", ", and null fields are left out entirely.
    return FieldUtils.wrapFields(builder, 0, 2, "PasswordBookInfo{", '}');
  }

  public static final class Builder extends Message.Builder<PasswordBookInfo, Builder> {
    public Long book_id;

    public String cover_url;

    public Builder book_id(Long book_id) {
      this.book_id = book_id;
      return this;
    }

    public Builder cover_url(String cover_url) {
      this.cover_url = cover_url;
      return this;
    }

    @Override
    public PasswordBookInfo build() {
      return new PasswordBookInfo(book_id, cover_url, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_PasswordBookInfo extends ProtoAdapter<PasswordBookInfo> {
    public ProtoAdapter_PasswordBookInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PasswordBookInfo.class);
    }

    @Override
    public int encodedSize(PasswordBookInfo value) {
      // Must match exactly what encode writes. Null fields add 0. Example: book_id 1 takes a
      // 1-byte key plus a 1-byte varint, 2 bytes; cover_url "ab" takes a key, a length and 2
      // bytes, 4 bytes; the total is 6 plus the unknown bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.book_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cover_url)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PasswordBookInfo value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.book_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover_url);
      // Unknown fields are written after the known ones, so data this class does not recognise
      // survives a decode/encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PasswordBookInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag repeats, the later value replaces
      // the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.book_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.cover_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed here and collected by the reader, then attached at
            // endMessage below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PasswordBookInfo redact(PasswordBookInfo value) {
      Builder builder = value.newBuilder();
      // Redaction only drops the unknown fields; book_id and cover_url are copied through
      // unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
