/*
 * Defines an immutable protobuf message, read and written through the Wire library, that holds one
 * optional signed 64-bit field, device_id, under tag 1. Instances come from the constructors, from
 * Builder.build, or from ADAPTER.decode, which fills a Builder tag by tag and then builds it.
 * newBuilder goes the other way, so a copy can be edited. Tags the adapter does not recognise are
 * kept in unknownFields, written back after device_id on encode, and dropped only by redact.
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

public final class GenerateCaidRequest extends Message<GenerateCaidRequest, GenerateCaidRequest.Builder> {
  /**
   * One shared adapter instance. The constructor hands it to the Message base class, so every
   * encode, decode and size call for this type goes through it.
   */
  public static final ProtoAdapter<GenerateCaidRequest> ADAPTER = new ProtoAdapter_GenerateCaidRequest();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_DEVICE_ID = 0L;

  /**
   * 设备唯一ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long device_id;

  public GenerateCaidRequest(Long device_id) {
    this(device_id, ByteString.EMPTY);
  }

  public GenerateCaidRequest(Long device_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_id = device_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device_id = device_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GenerateCaidRequest)) return false;
    GenerateCaidRequest o = (GenerateCaidRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(device_id, o.device_id);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field in the Message base, and 0 means not yet computed, so a message
    // whose real hash is 0 recomputes it on every call. For device_id 5 the result is the
    // unknownFields hash times 37, plus 5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (device_id != null) builder.append(", device_id=").append(device_id);
    return FieldUtils.wrapFields(builder, 0, 2, "GenerateCaidRequest{", '}');
  }

  public static final class Builder extends Message.Builder<GenerateCaidRequest, Builder> {
    public Long device_id;

    public Builder() {
    }

    /**
     * 设备唯一ID
     */
    public Builder device_id(Long device_id) {
      this.device_id = device_id;
      return this;
    }

    @Override
    public GenerateCaidRequest build() {
      return new GenerateCaidRequest(device_id, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GenerateCaidRequest extends ProtoAdapter<GenerateCaidRequest> {
    public ProtoAdapter_GenerateCaidRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GenerateCaidRequest.class);
    }

    @Override
    public int encodedSize(GenerateCaidRequest value) {
      // A null device_id adds 0 bytes. A value of 5 costs 2 bytes: one key byte and one varint
      // byte. Any negative value costs 11 bytes, because INT64 writes negatives as ten-byte
      // varints.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.device_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GenerateCaidRequest value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.device_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GenerateCaidRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If tag 1 appears twice, the setter
      // overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GenerateCaidRequest redact(GenerateCaidRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed here; device_id has no redaction rule and is kept
      // unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
