/*
 * Defines a protobuf message describing a tone: an integer id, a text title and two optional
 * boolean flags. It comes with a builder and a Wire adapter. Decoding reads tags into a Builder
 * and then builds an immutable message. Encoding writes tags 1 to 4 in order, followed by any
 * unknown-field bytes that were kept. The equals and hashCode methods cover all four fields plus
 * those unknown bytes, so two messages decoded from different bytes can compare unequal even when
 * their fields match.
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

/**
 * Each field may be null, meaning absent; the DEFAULT_ constants are not applied on construction
 * or decoding.
 */
public final class TtsToneInfo extends Message<TtsToneInfo, TtsToneInfo.Builder> {
  public static final ProtoAdapter<TtsToneInfo> ADAPTER = new ProtoAdapter_TtsToneInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ID = 0;

  public static final String DEFAULT_TITLE = "";

  public static final Boolean DEFAULT_IS_NEW_TONE = Boolean.FALSE;

  /**
   * Both flag defaults are false; the gray default reuses the new-tone constant.
   */
  public static final Boolean DEFAULT_IS_GRAY = DEFAULT_IS_NEW_TONE;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_new_tone;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_gray;

  public TtsToneInfo(Integer id, String title, Boolean is_new_tone, Boolean is_gray) {
    this(id, title, is_new_tone, is_gray, ByteString.EMPTY);
  }

  /**
   * Stores the four fields exactly as given, with no null checks, alongside the preserved unknown
   * bytes.
   */
  public TtsToneInfo(Integer id, String title, Boolean is_new_tone, Boolean is_gray,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.is_new_tone = is_new_tone;
    this.is_gray = is_gray;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.is_new_tone = is_new_tone;
    builder.is_gray = is_gray;
    // Carrying the unknown fields over keeps a builder round-trip equal to the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TtsToneInfo)) return false;
    TtsToneInfo o = (TtsToneInfo) other;
    // Unknown fields are compared first, then each field with null-tolerant equality, so null
    // equals only null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(title, o.title)
        && Internal.equals(is_new_tone, o.is_new_tone)
        && Internal.equals(is_gray, o.is_gray);
  }

  @Override
  public int hashCode() {
    // The hash is cached after the first call, with 0 as the "not yet computed" marker. Each field
    // folds in as result*37 + hash, in tag order, with null counting as 0.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (is_new_tone != null ? is_new_tone.hashCode() : 0);
      result = result * 37 + (is_gray != null ? is_gray.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) {
      builder.append(", id=");
      builder.append(id);
    }
    if (title != null) {
      builder.append(", title=");
      builder.append(title);
    }
    if (is_new_tone != null) {
      builder.append(", is_new_tone=");
      builder.append(is_new_tone);
    }
    if (is_gray != null) {
      builder.append(", is_gray=");
      builder.append(is_gray);
    }
    // Absent fields are omitted entirely, so a message with no fields set yields just the wrapped
    // prefix and closing brace.
    return FieldUtils.wrapFields(builder, 0, 2, "TtsToneInfo{", '}');
  }

  public static final class Builder extends Message.Builder<TtsToneInfo, Builder> {
    public Integer id;

    public String title;

    public Boolean is_new_tone;

    public Boolean is_gray;

    public Builder() {
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder is_new_tone(Boolean is_new_tone) {
      this.is_new_tone = is_new_tone;
      return this;
    }

    public Builder is_gray(Boolean is_gray) {
      this.is_gray = is_gray;
      return this;
    }

    @Override
    public TtsToneInfo build() {
      return new TtsToneInfo(id, title, is_new_tone, is_gray, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TtsToneInfo extends ProtoAdapter<TtsToneInfo> {
    public ProtoAdapter_TtsToneInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, TtsToneInfo.class);
    }

    @Override
    public int encodedSize(TtsToneInfo value) {
      // Only null contributes 0 bytes, so an empty title still costs 2. Example: id=7,
      // title="abc", both flags set, no unknown bytes: 2 + (1 key + 1 length + 3 UTF-8) + 2 + 2 =
      // 11 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_new_tone)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_gray)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TtsToneInfo value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_new_tone);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_gray);
      // Unknown bytes go last, after tag 4, which keeps the written length in step with
      // encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TtsToneInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the message end; a duplicated tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag())!=-1; ) {
        switch (tag) {
          case 1: {
            builder.id(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 2: {
            builder.title(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.is_new_tone(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 4: {
            builder.is_gray(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          default: {
            // Tags other than 1 to 4 are buffered by the reader and restored below.
            reader.readUnknownField(tag);
          }
        }
      }
      // Ends the message opened with this token and attaches the bytes gathered for unrecognised
      // tags.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TtsToneInfo redact(TtsToneInfo value) {
      // Redaction copies all four fields unchanged and strips only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
