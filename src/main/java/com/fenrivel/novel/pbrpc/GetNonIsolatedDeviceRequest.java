/*
 * Wire protobuf message carrying one optional int64 value at tag 1, plus any fields the decoder
 * did not recognise. Instances are immutable. Builder collects values and build() creates the
 * message, while newBuilder() turns a message back into an editable copy. The nested adapter
 * converts instances to bytes and back, and keeps unrecognised fields so they are written out
 * again.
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

public final class GetNonIsolatedDeviceRequest extends Message<GetNonIsolatedDeviceRequest, GetNonIsolatedDeviceRequest.Builder> {
  /**
   * Passed to the superclass constructor and used by every size, encode, decode and redact call
   * for this type; it is created when the class initialises, before any instance exists.
   */
  public static final ProtoAdapter<GetNonIsolatedDeviceRequest> ADAPTER = new ProtoAdapter_GetNonIsolatedDeviceRequest();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_NON_ISOLATED_DEVICE_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long non_isolated_device_id;

  public GetNonIsolatedDeviceRequest(Long non_isolated_device_id) {
    this(non_isolated_device_id, ByteString.EMPTY);
  }

  public GetNonIsolatedDeviceRequest(Long non_isolated_device_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.non_isolated_device_id = non_isolated_device_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.non_isolated_device_id = non_isolated_device_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetNonIsolatedDeviceRequest)) return false;
    GetNonIsolatedDeviceRequest o = (GetNonIsolatedDeviceRequest) other;
    // Unknown fields count toward equality, so two messages with the same id but different
    // unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(non_isolated_device_id, o.non_isolated_device_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The cache starts at 0, so a message whose computed hash is exactly 0 recomputes it on every
    // call; the result never changes because all fields are final.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (non_isolated_device_id != null ? non_isolated_device_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An absent id is left out of the text entirely.
    if (non_isolated_device_id != null) builder.append(", non_isolated_device_id=").append(non_isolated_device_id);
    return FieldUtils.wrapFields(builder, 0, 2, "GetNonIsolatedDeviceRequest{", '}');
  }

  public static final class ProtoAdapter_GetNonIsolatedDeviceRequest extends ProtoAdapter<GetNonIsolatedDeviceRequest> {
    public ProtoAdapter_GetNonIsolatedDeviceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetNonIsolatedDeviceRequest.class);
    }

    @Override
    public int encodedSize(GetNonIsolatedDeviceRequest value) {
      // Example: id 5 costs one key byte plus one varint byte, 2 in total; a negative id such as
      // -1 needs a ten-byte varint, 11 in total; a null id adds 0.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.non_isolated_device_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetNonIsolatedDeviceRequest value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.non_isolated_device_id);
      // Unknown fields follow the known one unchanged, so re-encoding a decoded message keeps
      // them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetNonIsolatedDeviceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if tag 1 appears twice the later value
      // overwrites the earlier.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.non_isolated_device_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader and handed back by
            // endMessageAndGetUnknownFields below, not dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetNonIsolatedDeviceRequest redact(GetNonIsolatedDeviceRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; the id is kept as is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetNonIsolatedDeviceRequest, Builder> {
    /**
     * Stays null until set, and build() passes null through as an absent field.
     */
    public Long non_isolated_device_id;

    public Builder non_isolated_device_id(Long non_isolated_device_id) {
      this.non_isolated_device_id = non_isolated_device_id;
      return this;
    }

    @Override
    public GetNonIsolatedDeviceRequest build() {
      return new GetNonIsolatedDeviceRequest(non_isolated_device_id, super.buildUnknownFields());
    }
  }
}
