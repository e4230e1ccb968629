/*
 * Immutable Wire protobuf response that wraps one optional nested GeoIp2Info message at tag 1,
 * together with any unknown fields read from the wire. An instance is made by a constructor, by
 * Builder.build(), or by ADAPTER.decode, which feeds each decoded field into a Builder and builds
 * it once the message ends. newBuilder goes the other way and copies the field and the unknown
 * fields into a fresh Builder. ADAPTER writes the nested message and then the unknown bytes, and
 * encodedSize has to add up exactly those parts.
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

public final class GetGeoIp2InfoResponse extends Message<GetGeoIp2InfoResponse, GetGeoIp2InfoResponse.Builder> {
  /**
   * A single adapter is passed to each instance through the super constructor and does all
   * encoding, decoding and redaction for this type.
   */
  public static final ProtoAdapter<GetGeoIp2InfoResponse> ADAPTER = new ProtoAdapter_GetGeoIp2InfoResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.GeoIp2Info#ADAPTER"
  )
  public final GeoIp2Info geo_ip_2_info;

  /**
   * Uses ByteString.EMPTY as the unknown fields, the same value the other messages here pass.
   */
  public GetGeoIp2InfoResponse(GeoIp2Info geo_ip_2_info) {
    this(geo_ip_2_info, ByteString.EMPTY);
  }

  public GetGeoIp2InfoResponse(GeoIp2Info geo_ip_2_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.geo_ip_2_info = geo_ip_2_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.geo_ip_2_info = geo_ip_2_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGeoIp2InfoResponse)) return false;
    GetGeoIp2InfoResponse o = (GetGeoIp2InfoResponse) other;
    // Unknown fields take part in equality, and Internal.equals lets geo_ip_2_info be null on
    // either side without throwing.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(geo_ip_2_info, o.geo_ip_2_info);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not computed yet. For example,
    // an unknown-field hash of 4 and a geo_ip_2_info hash of 1 give 4*37+1 = 149. A result of
    // exactly 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      int hashCode = unknownFields().hashCode();
      hashCode = hashCode * 37 + (geo_ip_2_info != null ? geo_ip_2_info.hashCode() : 0);
      result = hashCode;
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // When geo_ip_2_info is null the field is omitted from the text, so an empty response prints
    // no fields.
    if (geo_ip_2_info != null) builder.append(", geo_ip_2_info=").append(geo_ip_2_info);
    return FieldUtils.finishToString(builder, 0, 2, "GetGeoIp2InfoResponse{", '}');
  }

  public static final class Builder extends Message.Builder<GetGeoIp2InfoResponse, Builder> {
    public GeoIp2Info geo_ip_2_info;

    public Builder() {
    }

    public Builder geo_ip_2_info(GeoIp2Info geo_ip_2_info) {
      this.geo_ip_2_info = geo_ip_2_info;
      return this;
    }

    @Override
    public GetGeoIp2InfoResponse build() {
      // There is no required field, so this never rejects a builder, and geo_ip_2_info may be
      // null.
      return new GetGeoIp2InfoResponse(geo_ip_2_info, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetGeoIp2InfoResponse extends ProtoAdapter<GetGeoIp2InfoResponse> {
    public ProtoAdapter_GetGeoIp2InfoResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGeoIp2InfoResponse.class);
    }

    @Override
    public int encodedSize(GetGeoIp2InfoResponse value) {
      // Must agree with encode: the tagged nested-message size plus the raw unknown-field byte
      // count.
      return GeoIp2Info.ADAPTER.encodedSizeWithTag(1, value.geo_ip_2_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGeoIp2InfoResponse value) throws IOException {
      GeoIp2Info.ADAPTER.encodeWithTag(writer, 1, value.geo_ip_2_info);
      // The unknown fields are appended unchanged after the known field so that re-encoding a
      // decoded message keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGeoIp2InfoResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1 at the end of this message. A second tag 1 replaces
      // the geo_ip_2_info set by the first.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.geo_ip_2_info(GeoIp2Info.ADAPTER.decode(reader));
            break;
          }
          default: {
            // An unrecognised tag is consumed and kept by the reader, and is then added to the
            // builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGeoIp2InfoResponse redact(GetGeoIp2InfoResponse value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted through its own adapter, and the unknown fields are cleared
      // on the copy, which leaves the original value untouched.
      if (builder.geo_ip_2_info != null) builder.geo_ip_2_info = GeoIp2Info.ADAPTER.redact(builder.geo_ip_2_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
