/*
 * Immutable Wire protobuf response that holds one optional nested DeviceGpsInfo message at tag 1,
 * along with any unknown fields read from the wire. Instances come from the constructors, from
 * Builder.build(), or from ADAPTER.decode, which collects each field into a Builder and builds it
 * when the message ends. newBuilder copies an instance back into a mutable Builder. ADAPTER writes
 * gps_info and then the unknown bytes, and encodedSize must sum the same two parts.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import shared.util.text.format.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class GetGpsInfoResponse extends Message<GetGpsInfoResponse, GetGpsInfoResponse.Builder> {
  /**
   * One adapter instance is given to every message through the super constructor, and it handles
   * encoding, decoding and redaction.
   */
  public static final ProtoAdapter<GetGpsInfoResponse> ADAPTER = new ProtoAdapter_GetGpsInfoResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.DeviceGpsInfo#ADAPTER"
  )
  public final DeviceGpsInfo gps_info;

  public GetGpsInfoResponse(DeviceGpsInfo gps_info) {
    this(gps_info, ByteString.EMPTY);
  }

  public GetGpsInfoResponse(DeviceGpsInfo gps_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.gps_info = gps_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.gps_info = gps_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGpsInfoResponse)) return false;
    GetGpsInfoResponse o = (GetGpsInfoResponse) other;
    // Unknown fields take part in equality, so messages that differ only in extra wire bytes are
    // unequal. Internal.equals accepts a null gps_info on either side.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(gps_info, o.gps_info);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. For example,
    // an unknown-field hash of 5 and a gps_info hash of 3 give 5*37+3 = 188. A hash that is truly
    // 0 is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      int hashCode = unknownFields().hashCode();
      hashCode = hashCode * 37 + (gps_info != null ? gps_info.hashCode() : 0);
      result = hashCode;
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null gps_info is left out of the string rather than printed.
    if (gps_info != null) builder.append(", gps_info=").append(gps_info);
    return FieldUtils.finishToString(builder, 0, 2, "GetGpsInfoResponse{", '}');
  }

  public static final class Builder extends Message.Builder<GetGpsInfoResponse, Builder> {
    public DeviceGpsInfo gps_info;

    public Builder() {
    }

    public Builder gps_info(DeviceGpsInfo gps_info) {
      this.gps_info = gps_info;
      return this;
    }

    @Override
    public GetGpsInfoResponse build() {
      // With no required field, build accepts any builder, including one where gps_info is still
      // null.
      return new GetGpsInfoResponse(gps_info, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetGpsInfoResponse extends ProtoAdapter<GetGpsInfoResponse> {
    public ProtoAdapter_GetGpsInfoResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGpsInfoResponse.class);
    }

    @Override
    public int encodedSize(GetGpsInfoResponse value) {
      // Must match encode: the tagged nested-message size plus the unknown-field byte count.
      return DeviceGpsInfo.ADAPTER.encodedSizeWithTag(1, value.gps_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGpsInfoResponse value) throws IOException {
      DeviceGpsInfo.ADAPTER.encodeWithTag(writer, 1, value.gps_info);
      // The unknown fields follow the known field unchanged, so a decode and re-encode round trip
      // keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGpsInfoResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes run out. A repeated tag 1 replaces the
      // earlier gps_info.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.gps_info(DeviceGpsInfo.ADAPTER.decode(reader));
            break;
          }
          default: {
            // An unrecognised tag is consumed and buffered by the reader, then added to the
            // builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGpsInfoResponse redact(GetGpsInfoResponse value) {
      Builder builder = value.newBuilder();
      // gps_info is redacted by its own adapter, and the unknown fields are dropped from the copy
      // before it is built.
      if (builder.gps_info != null) builder.gps_info = DeviceGpsInfo.ADAPTER.redact(builder.gps_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
