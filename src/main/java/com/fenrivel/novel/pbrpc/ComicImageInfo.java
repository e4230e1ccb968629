/*
 * Carries an image URL plus an integer width and height as a Wire protocol buffer message under
 * tags 1, 2 and 3, keeping any unknown fields. The nested adapter decodes by reading tags until
 * the message ends. It routes each known tag to a Builder setter, buffers the rest, and then
 * builds the immutable instance. Encoding writes the three fields in tag order followed by the raw
 * unknown bytes, and encodedSize sums the same parts so the two stay consistent. newBuilder copies
 * an instance for editing, and redact uses it to strip only the unknown fields.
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

public final class ComicImageInfo extends Message<ComicImageInfo, ComicImageInfo.Builder> {
  public static final ProtoAdapter<ComicImageInfo> ADAPTER = new ProtoAdapter_ComicImageInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_URL = "";

  /**
   * These defaults are not applied by build or decode; a width that was never set stays null
   * rather than 0.
   */
  public static final Integer DEFAULT_WIDTH = 0;

  public static final Integer DEFAULT_HEIGHT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  /**
   * Width is encoded as an int32 varint, so a negative value takes ten bytes on the wire under
   * standard protobuf encoding.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer width;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer height;

  public ComicImageInfo(String url, Integer width, Integer height) {
    this(url, width, height, ByteString.EMPTY);
  }

  /**
   * Any of the three values may be null; a null field is omitted from the encoded bytes and from
   * toString.
   */
  public ComicImageInfo(String url, Integer width, Integer height, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.width = width;
    this.height = height;
  }

  @Override
  public ComicImageInfo.Builder newBuilder() {
    ComicImageInfo.Builder builder = new ComicImageInfo.Builder();
    builder.url = this.url;
    builder.width = this.width;
    builder.height = this.height;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof ComicImageInfo)) {
      return false;
    } else {
      ComicImageInfo o = (ComicImageInfo)other;
      // The unknown fields must match before the three fields are compared, and each comparison
      // treats two nulls as equal.
      return !this.unknownFields().equals(o.unknownFields()) ? false : Internal.equals(this.url, o.url) && Internal.equals(this.width, o.width) && Internal.equals(this.height, o.height);
    }
  }

  @Override
  public int hashCode() {
    // The hash is cached with zero as "not computed", so it is computed once unless the result is
    // itself zero.
    int result = this.hashCode;
    if (result == 0) {
      result = this.unknownFields().hashCode();
      result = result * 37 + (this.url != null ? this.url.hashCode() : 0);
      result = result * 37 + (this.width != null ? this.width.hashCode() : 0);
      result = result * 37 + (this.height != null ? this.height.hashCode() : 0);
      this.hashCode = result;
    }

    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (this.url != null) {
      builder.append(", url=");
      builder.append(this.url);
    }

    if (this.width != null) {
      builder.append(", width=");
      builder.append(this.width);
    }

    if (this.height != null) {
      builder.append(", height=");
      builder.append(this.height);
    }

    // Only the non-null fields are listed, each with a leading ", ". The builder, the offsets 0
    // and 2, the prefix and the closing brace are passed to FieldUtils to form the final text.
    return FieldUtils.wrapFields(builder, 0, 2, "ComicImageInfo{", '}');
  }

  public static final class ProtoAdapter_ComicImageInfo extends ProtoAdapter<ComicImageInfo> {
    public ProtoAdapter_ComicImageInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ComicImageInfo.class);
    }

    @Override
    public int encodedSize(ComicImageInfo value) {
      // Worked case: url "x", width 300 and height null give 3 bytes for the url (tag, length, one
      // char), plus 3 for the width (tag and a two-byte varint), plus 0. That is 6 bytes, plus the
      // unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.width) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.height) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ComicImageInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      // Fields go out in ascending tag order, and null values write nothing.
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.height);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ComicImageInfo decode(ProtoReader reader) throws IOException {
      ComicImageInfo.Builder builder = new ComicImageInfo.Builder();
      long token = reader.beginMessage();

      while(true) {
        // Returns -1 once this message's bytes are used up; a repeated scalar tag keeps its last
        // value.
        int tag = reader.nextTag();
        if (tag == -1) {
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        switch(tag) {
          case 1:
            builder.url(ProtoAdapter.STRING.decode(reader));
            break;
          case 2:
            builder.width(ProtoAdapter.INT32.decode(reader));
            break;
          case 3:
            builder.height(ProtoAdapter.INT32.decode(reader));
            break;
          default:
            // An unknown tag is buffered by the reader rather than dropped, and is attached to the
            // builder at the end.
            reader.readUnknownField(tag);
        }
      }
    }

    @Override
    public ComicImageInfo redact(ComicImageInfo value) {
      // No field here is marked redacted, so only the unknown fields are cleared.
      ComicImageInfo.Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ComicImageInfo, ComicImageInfo.Builder> {
    public String url;

    public Integer width;

    public Integer height;

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    public Builder height(Integer height) {
      this.height = height;
      return this;
    }

    @Override
    public ComicImageInfo build() {
      // Unset fields reach the constructor as null; build does not validate them or fill in
      // defaults.
      return new ComicImageInfo(this.url, this.width, this.height, super.buildUnknownFields());
    }
  }
}
