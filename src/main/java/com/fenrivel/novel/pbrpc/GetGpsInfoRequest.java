/*
 * Immutable Wire protobuf request with one required 64-bit integer, device_id, at tag 1, plus
 * unknown fields. It is made directly, through Builder, or through ADAPTER.decode. Because decode
 * ends in Builder.build(), a missing device_id is rejected both when building by hand and when
 * decoding. ADAPTER writes the varint field and then the unknown bytes, and encodedSize must total
 * the same parts.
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

public final class GetGpsInfoRequest extends Message<GetGpsInfoRequest, GetGpsInfoRequest.Builder> {
  /**
   * One adapter instance goes to every message through the super constructor, and it handles
   * encoding, decoding and redaction.
   */
  public static final ProtoAdapter<GetGpsInfoRequest> ADAPTER = new ProtoAdapter_GetGpsInfoRequest();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_DEVICE_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long device_id;

  public GetGpsInfoRequest(Long device_id) {
    this(device_id, ByteString.EMPTY);
  }

  public GetGpsInfoRequest(Long device_id, ByteString unknownFields) {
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
    if (!(other instanceof GetGpsInfoRequest)) return false;
    GetGpsInfoRequest o = (GetGpsInfoRequest) other;
    // device_id.equals is called with no null check, relying on the field being set, as
    // Builder.build() requires. Boxed Long equality compares values, not references.
    return unknownFields().equals(o.unknownFields())
        && device_id.equals(o.device_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      int hashCode = unknownFields().hashCode();
      // The inherited hashCode field is a cache where 0 means unset. For example, an unknown-field
      // hash of 2 and a device_id hash of 7 give 2*37+7 = 81.
      hashCode = hashCode * 37 + device_id.hashCode();
      result = hashCode;
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // The device_id is always appended, with no null test as the optional fields have.
    StringBuilder builder = FieldUtils.builderOf(", device_id=").append(device_id);
    return FieldUtils.wrapFields(builder, 0, 2, "GetGpsInfoRequest{", '}');
  }

  public static final class Builder extends Message.Builder<GetGpsInfoRequest, Builder> {
    public Long device_id;

    public Builder() {
    }

    public Builder device_id(Long device_id) {
      this.device_id = device_id;
      return this;
    }

    @Override
    public GetGpsInfoRequest build() {
      // Also reached from decode when the input has no tag 1, so such input fails here with the
      // exception built by Internal.missingRequiredFields.
      if (device_id == null) {
        throw Internal.missingRequiredFields(device_id, "device_id");
      }
      return new GetGpsInfoRequest(device_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetGpsInfoRequest extends ProtoAdapter<GetGpsInfoRequest> {
    public ProtoAdapter_GetGpsInfoRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGpsInfoRequest.class);
    }

    @Override
    public int encodedSize(GetGpsInfoRequest value) {
      // INT64 is a varint. For example, device_id 300 takes a one-byte key plus two varint bytes,
      // so its size is 3 before the unknown fields are added. A negative value takes the full ten
      // varint bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.device_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGpsInfoRequest value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.device_id);
      // The unknown fields are written unchanged after the field so they survive a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGpsInfoRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends at -1. If tag 1 repeats, the last device_id read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.device_id(ProtoAdapter.INT64.decode(reader));
            break;
          }
          default: {
            // An unrecognised tag is read and buffered, then attached to the builder after the
            // loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGpsInfoRequest redact(GetGpsInfoRequest value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed, and device_id is kept. build() runs the
      // required-field check again.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
