/*
 * Wire protobuf response holding one nested Device message at tag 1, plus unrecognised fields.
 * Sizing, writing and reading of that field are delegated to Device.ADAPTER. Redaction goes
 * through the same adapter, so the nested message is redacted as well. Builder and newBuilder
 * convert between the immutable message and an editable copy.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import support.text.builder.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class GetNonIsolatedDeviceResponse extends Message<GetNonIsolatedDeviceResponse, GetNonIsolatedDeviceResponse.Builder> {
  public static final ProtoAdapter<GetNonIsolatedDeviceResponse> ADAPTER = new ProtoAdapter_GetNonIsolatedDeviceResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER"
  )
  public final Device non_isolated_device;

  public GetNonIsolatedDeviceResponse(Device non_isolated_device) {
    this(non_isolated_device, ByteString.EMPTY);
  }

  public GetNonIsolatedDeviceResponse(Device non_isolated_device, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.non_isolated_device = non_isolated_device;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.non_isolated_device = non_isolated_device;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetNonIsolatedDeviceResponse)) return false;
    GetNonIsolatedDeviceResponse o = (GetNonIsolatedDeviceResponse) other;
    // Relies on Device's own equals for the nested message and also compares unknown fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(non_isolated_device, o.non_isolated_device);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and cached, which is valid because both inputs are final; a computed value of
    // exactly 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (non_isolated_device != null ? non_isolated_device.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (non_isolated_device != null) builder.append(", non_isolated_device=").append(non_isolated_device);
    return FieldUtils.replacePrefixAndAppend(builder, 0, 2, "GetNonIsolatedDeviceResponse{", '}');
  }

  public static final class ProtoAdapter_GetNonIsolatedDeviceResponse extends ProtoAdapter<GetNonIsolatedDeviceResponse> {
    public ProtoAdapter_GetNonIsolatedDeviceResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetNonIsolatedDeviceResponse.class);
    }

    @Override
    public int encodedSize(GetNonIsolatedDeviceResponse value) {
      // A nested message costs a key byte, a length prefix and Device's own size; for example, a
      // Device that encodes to 10 bytes gives 1 + 1 + 10 = 12.
      return Device.ADAPTER.encodedSizeWithTag(1, value.non_isolated_device)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetNonIsolatedDeviceResponse value) throws IOException {
      Device.ADAPTER.encodeWithTag(writer, 1, value.non_isolated_device);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetNonIsolatedDeviceResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested bytes are length-delimited and decoded as a whole; a second tag 1 replaces
          // the first Device rather than merging with it.
          case 1: builder.non_isolated_device(Device.ADAPTER.decode(reader)); break;
          default: {
            // Kept by the reader so that unrecognised fields survive a decode and re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetNonIsolatedDeviceResponse redact(GetNonIsolatedDeviceResponse value) {
      Builder builder = value.newBuilder();
      // The null check skips redaction when the field is absent; otherwise the Device is replaced
      // by the copy its adapter returns.
      if (builder.non_isolated_device != null) builder.non_isolated_device = Device.ADAPTER.redact(builder.non_isolated_device);
      // Unknown fields are dropped because their contents cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetNonIsolatedDeviceResponse, Builder> {
    /**
     * newBuilder hands over the same Device instance, and build() stores that reference in the new
     * message without copying it.
     */
    public Device non_isolated_device;

    public Builder non_isolated_device(Device non_isolated_device) {
      this.non_isolated_device = non_isolated_device;
      return this;
    }

    @Override
    public GetNonIsolatedDeviceResponse build() {
      return new GetNonIsolatedDeviceResponse(non_isolated_device, super.buildUnknownFields());
    }
  }
}
