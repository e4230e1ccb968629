/*
 * Defines an immutable protobuf message with two optional strings (tags 1 and 2) and an optional
 * boolean (tag 3), plus a fluent Builder and a Wire ProtoAdapter. Decoding fills a Builder tag by
 * tag and builds it without any required check. Encoding writes the non-null fields in tag order
 * and then the retained unknown bytes. newBuilder and redact both go through the Builder, and
 * equality and the cached hash include the unknown bytes.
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

public final class ChapterContent extends Message<ChapterContent, ChapterContent.Builder> {
  public static final ProtoAdapter<ChapterContent> ADAPTER = new ProtoAdapter_ChapterContent();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONTENT = "";

  public static final String DEFAULT_KEY = "";

  public static final Boolean DEFAULT_HAS_COMPACT = Boolean.FALSE;

  /**
   * Null means absent for each field here: nothing is encoded for it, it counts as 0 bytes, and
   * toString leaves it out.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String key;

  /**
   * A null has_compact is different from FALSE: FALSE is encoded under tag 3 and compares unequal
   * to null, while null writes nothing.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_compact;

  /**
   * This constructor is for messages built in code, so it carries ByteString.EMPTY as the unknown
   * bytes.
   */
  public ChapterContent(String content, String key, Boolean has_compact) {
    this(content, key, has_compact, ByteString.EMPTY);
  }

  public ChapterContent(String content, String key, Boolean has_compact,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.content = content;
    this.key = key;
    this.has_compact = has_compact;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.content = content;
    builder.key = key;
    builder.has_compact = has_compact;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChapterContent)) return false;
    ChapterContent o = (ChapterContent) other;
    // Unknown bytes are compared first, and the three fields are compared null-safely, so null and
    // FALSE for has_compact are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(content, o.content)
        && Internal.equals(key, o.key)
        && Internal.equals(has_compact, o.has_compact);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed; for example, with content and key null and
    // has_compact TRUE, the hash is u*37*37*37 + 1231, where u is the unknown bytes' hash and 1231
    // is Boolean.TRUE's hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (has_compact != null ? has_compact.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds ", name=value" in tag order, and the offsets 0 and 2 passed to
    // wrapFields span the first separator.
    StringBuilder builder = new StringBuilder();
    if (content != null) builder.append(", content=").append(content);
    if (key != null) builder.append(", key=").append(key);
    if (has_compact != null) builder.append(", has_compact=").append(has_compact);
    return FieldUtils.wrapFields(builder, 0, 2, "ChapterContent{", '}');
  }

  public static final class Builder extends Message.Builder<ChapterContent, Builder> {
    public String content;

    public String key;

    public Boolean has_compact;

    public Builder() {
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    public Builder has_compact(Boolean has_compact) {
      this.has_compact = has_compact;
      return this;
    }

    @Override
    public ChapterContent build() {
      // There is no required field, so build never throws.
      return new ChapterContent(content, key, has_compact, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ChapterContent extends ProtoAdapter<ChapterContent> {
    public ProtoAdapter_ChapterContent() {
      super(FieldEncoding.LENGTH_DELIMITED, ChapterContent.class);
    }

    @Override
    public int encodedSize(ChapterContent value) {
      // This total must agree with encode, since Wire uses it as the length prefix when the
      // message is nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.key)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_compact)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChapterContent value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_compact);
      // Unknown bytes are appended unchanged, so fields this schema does not know survive decode
      // and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChapterContent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // nextTag returns -1 at the end of this message, and a repeated tag overwrites the earlier
      // value.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.key(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.has_compact(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // An unrecognised tag is consumed so decoding can continue, and its bytes are kept for
            // the built message.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ChapterContent redact(ChapterContent value) {
      // No field is marked for redaction, so only the unknown bytes are dropped, and content and
      // key pass through as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
