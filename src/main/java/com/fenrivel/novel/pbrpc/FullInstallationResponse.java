/*
 * Pairs a Device message and an Installation message into one Wire protobuf message, on tags 1 and
 * 2, both optional. Encoding, sizing and decoding hand each field to the nested type's own
 * ADAPTER, while this adapter adds the tag framing and keeps unknown bytes. newBuilder and Builder
 * let a copy with one part replaced be built. redact runs both nested parts through their own
 * adapters' redact.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.text.format.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class FullInstallationResponse extends Message<FullInstallationResponse, FullInstallationResponse.Builder> {
  public static final ProtoAdapter<FullInstallationResponse> ADAPTER = new ProtoAdapter_FullInstallationResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Stays null when tag 1 is absent from decoded input. When present, it is written as a
   * length-delimited nested message.
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER"
  )
  public final Device device;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER"
  )
  public final Installation installation;

  public FullInstallationResponse(Device device, Installation installation) {
    this(device, installation, ByteString.EMPTY);
  }

  public FullInstallationResponse(Device device, Installation installation,
      ByteString unknownFieldBytes) {
    super(ADAPTER, unknownFieldBytes);
    this.device = device;
    this.installation = installation;
  }

  @Override
  public FullInstallationResponse.Builder newBuilder() {
    FullInstallationResponse.Builder builder = new FullInstallationResponse.Builder();
    // The builder holds the same Device and Installation references as this message.
    builder.device = device;
    builder.installation = installation;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FullInstallationResponse)) return false;
    FullInstallationResponse o = (FullInstallationResponse) other;
    // Nested parts are compared through Device.equals and Installation.equals after the unknown
    // bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(device, o.device)
        && Internal.equals(installation, o.installation);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. The value is u*37^2
    // + d*37 + i in wrapping int arithmetic, where d and i come from the nested hashCode methods
    // and a null part counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (device != null ? device.hashCode() : 0);
      result = result * 37 + (installation != null ? installation.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nested parts are printed through their own toString, and absent parts are left out.
    if (device != null) builder.append(", device=").append(device);
    if (installation != null) builder.append(", installation=").append(installation);
    // Swaps the leading ", " for the type name prefix and closes the brace
    return FieldUtils.formatToString(builder, 0, 2, "FullInstallationResponse{", '}');
  }

  public static final class ProtoAdapter_FullInstallationResponse extends ProtoAdapter<FullInstallationResponse> {
    public ProtoAdapter_FullInstallationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, FullInstallationResponse.class);
    }

    @Override
    public int encodedSize(FullInstallationResponse value) {
      // Each nested size from its adapter already includes the tag and length prefix. This total
      // must match what encode writes.
      return Device.ADAPTER.encodedSizeWithTag(1, value.device)
          + Installation.ADAPTER.encodedSizeWithTag(2, value.installation)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FullInstallationResponse value) throws IOException {
      Device.ADAPTER.encodeWithTag(writer, 1, value.device);
      Installation.ADAPTER.encodeWithTag(writer, 2, value.installation);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FullInstallationResponse decode(ProtoReader reader) throws IOException {
      FullInstallationResponse.Builder builder = new FullInstallationResponse.Builder();
      long token = reader.beginMessage();
      // A repeated tag 1 or 2 replaces the earlier nested message rather than combining with it,
      // because the setter just overwrites the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device(Device.ADAPTER.decode(reader)); break;
          case 2: builder.installation(Installation.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FullInstallationResponse redact(FullInstallationResponse value) {
      FullInstallationResponse.Builder builder = value.newBuilder();
      // The null checks skip absent parts. Each present part is replaced by whatever its own
      // adapter's redact returns.
      if (builder.device != null) builder.device = Device.ADAPTER.redact(builder.device);
      if (builder.installation != null) builder.installation = Installation.ADAPTER.redact(builder.installation);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<FullInstallationResponse, FullInstallationResponse.Builder> {
    public Device device;

    public Installation installation;

    public Builder() {
    }

    public FullInstallationResponse.Builder device(Device device) {
      this.device = device;
      return this;
    }

    public FullInstallationResponse.Builder installation(Installation installation) {
      this.installation = installation;
      return this;
    }

    @Override
    public FullInstallationResponse build() {
      // Passes the current nested references, nulls included, with any unknown fields collected
      // through addUnknownFields.
      return new FullInstallationResponse(device, installation, super.buildUnknownFields());
    }
  }
}
