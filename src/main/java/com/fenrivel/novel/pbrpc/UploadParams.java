/*
 * Carries two optional upload settings, an int64 interval and a source string, as a protobuf
 * message serialized through the nested adapter. Values flow from the adapter's decode loop into a
 * Builder, and build turns them into an immutable instance. encode writes tag 1, tag 2 and then
 * any unknown bytes kept from decoding. Equality, hashing and the text form use both fields and
 * those bytes, and treat null as unset.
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

public final class UploadParams extends Message<UploadParams, UploadParams.Builder> {
  public static final ProtoAdapter<UploadParams> ADAPTER = new ProtoAdapter_UploadParams();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is filled in by decode: an absent tag leaves its field null.
   */
  public static final Long DEFAULT_UPLOAD_INTERVAL = 0L;

  public static final String DEFAULT_UPLOAD_SOURCE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long upload_interval;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String upload_source;

  public UploadParams(Long upload_interval, String upload_source) {
    this(upload_interval, upload_source, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps raw bytes of unrecognized tags, so re-encoding a decoded message writes
   * them back.
   */
  public UploadParams(Long upload_interval, String upload_source, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.upload_interval = upload_interval;
    this.upload_source = upload_source;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.upload_interval = upload_interval;
    builder.upload_source = upload_source;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UploadParams)) return false;
    UploadParams o = (UploadParams) other;
    // Internal.equals treats two nulls as equal, so unset fields match only unset fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(upload_interval, o.upload_interval)
        && Internal.equals(upload_source, o.upload_source);
  }

  @Override
  public int hashCode() {
    // A computed hash of 0 is not cached and is recomputed each call; null fields contribute 0 at
    // their step.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (upload_interval != null ? upload_interval.hashCode() : 0);
      result = result * 37 + (upload_source != null ? upload_source.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are appended, each led by ", "; FieldUtils receives the builder with 0,
    // 2, the prefix and '}'.
    if (upload_interval != null) builder.append(", upload_interval=").append(upload_interval);
    if (upload_source != null) builder.append(", upload_source=").append(upload_source);
    return FieldUtils.wrapFields(builder, 0, 2, "UploadParams{", '}');
  }

  public static final class Builder extends Message.Builder<UploadParams, Builder> {
    public Long upload_interval;

    public String upload_source;

    public Builder() {
    }

    public Builder upload_interval(Long upload_interval) {
      this.upload_interval = upload_interval;
      return this;
    }

    public Builder upload_source(String upload_source) {
      this.upload_source = upload_source;
      return this;
    }

    @Override
    public UploadParams build() {
      // Neither field is required, so build succeeds even when both are null.
      return new UploadParams(upload_interval, upload_source, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UploadParams extends ProtoAdapter<UploadParams> {
    public ProtoAdapter_UploadParams() {
      super(FieldEncoding.LENGTH_DELIMITED, UploadParams.class);
    }

    @Override
    public int encodedSize(UploadParams value) {
      // Example: interval 60 and source "ab" give 2 + 4 = 6 bytes, plus any unknown bytes. That is
      // a tag and a one-byte varint, then a tag, a length byte and two characters. A null field
      // adds nothing.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.upload_interval)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.upload_source)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UploadParams value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.upload_interval);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.upload_source);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UploadParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; if a tag repeats, the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.upload_interval(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.upload_source(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must pair with the token from beginMessage to return the bytes gathered by
      // readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UploadParams redact(UploadParams value) {
      Builder builder = value.newBuilder();
      // No field is marked for redaction, so only the unknown bytes are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
