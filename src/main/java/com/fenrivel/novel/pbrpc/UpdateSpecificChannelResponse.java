/*
 * Wraps a single optional success flag as a protobuf message that is encoded and decoded through
 * its nested adapter. decode fills a Builder tag by tag, and build produces the immutable
 * instance. Tags it does not recognize are kept as raw bytes and written back after the flag on
 * encode. equals and hashCode use the flag and those bytes, and redact returns a copy without
 * them.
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

public final class UpdateSpecificChannelResponse extends Message<UpdateSpecificChannelResponse, UpdateSpecificChannelResponse.Builder> {
  public static final ProtoAdapter<UpdateSpecificChannelResponse> ADAPTER = new ProtoAdapter_UpdateSpecificChannelResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding does not substitute this default: with tag 1 absent, is_success stays null.
   */
  public static final Boolean DEFAULT_IS_SUCCESS = Boolean.valueOf(false);

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_success;

  public UpdateSpecificChannelResponse(Boolean is_success) {
    this(is_success, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps bytes of tags this type does not recognize, so they survive a decode and
   * re-encode round trip.
   */
  public UpdateSpecificChannelResponse(Boolean is_success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_success = is_success;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_success = is_success;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateSpecificChannelResponse)) return false;
    UpdateSpecificChannelResponse o = (UpdateSpecificChannelResponse) other;
    // Internal.equals is null-safe, so an unset flag equals only another unset flag.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_success, o.is_success);
  }

  @Override
  public int hashCode() {
    // Example: is_success false gives u*37 + 1237, where u is the unknown bytes' hash. A result of
    // 0 is not cached and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (is_success != null ? is_success.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (is_success != null) builder.append(", is_success=").append(is_success);
    // With is_success null nothing is appended, and FieldUtils receives an empty builder along
    // with 0, 2, the prefix and '}'.
    return FieldUtils.wrapFields(builder, 0, 2, "UpdateSpecificChannelResponse{", '}');
  }

  public static final class Builder extends Message.Builder<UpdateSpecificChannelResponse, Builder> {
    public Boolean is_success;

    public Builder() {
    }

    public Builder is_success(Boolean is_success) {
      this.is_success = is_success;
      return this;
    }

    @Override
    public UpdateSpecificChannelResponse build() {
      return new UpdateSpecificChannelResponse(is_success, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UpdateSpecificChannelResponse extends ProtoAdapter<UpdateSpecificChannelResponse> {
    public ProtoAdapter_UpdateSpecificChannelResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateSpecificChannelResponse.class);
    }

    @Override
    public int encodedSize(UpdateSpecificChannelResponse value) {
      // Example: is_success true with no unknown bytes is 2 bytes, a tag byte and a value byte; a
      // null flag contributes 0.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_success)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateSpecificChannelResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateSpecificChannelResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; a repeated tag 1 overwrites the earlier
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.is_success(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateSpecificChannelResponse redact(UpdateSpecificChannelResponse value) {
      Builder builder = value.newBuilder();
      // The flag is kept; only the unknown bytes are cleared before rebuilding.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
