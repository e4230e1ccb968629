/*
 * Immutable Wire protobuf request that holds one required string, user_ip, at tag 1, plus unknown
 * fields. Callers build it directly, through Builder, or through ADAPTER.decode. Decode collects
 * fields into a Builder, so Builder.build() enforces the required field for both paths. ADAPTER
 * encodes the string and then the unknown-field bytes, and encodedSize must total the same two
 * parts.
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

public final class GetGeoIp2InfoRequest extends Message<GetGeoIp2InfoRequest, GetGeoIp2InfoRequest.Builder> {
  /**
   * One adapter instance is passed to every message through the super constructor, and it handles
   * encoding, decoding and redaction.
   */
  public static final ProtoAdapter<GetGeoIp2InfoRequest> ADAPTER = new ProtoAdapter_GetGeoIp2InfoRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_IP = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String user_ip;

  public GetGeoIp2InfoRequest(String user_ip) {
    this(user_ip, ByteString.EMPTY);
  }

  public GetGeoIp2InfoRequest(String user_ip, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_ip = user_ip;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_ip = user_ip;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGeoIp2InfoRequest)) return false;
    GetGeoIp2InfoRequest o = (GetGeoIp2InfoRequest) other;
    // user_ip is dereferenced without a null check in both equals and hashCode, relying on the
    // value being set, as Builder.build() requires.
    return unknownFields().equals(o.unknownFields())
        && user_ip.equals(o.user_ip);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      int hashCode = unknownFields().hashCode();
      // The inherited hashCode field is a cache where 0 means unset. For example, an unknown-field
      // hash of 3 and a user_ip hash of 10 give 3*37+10 = 121, which is stored for later calls.
      hashCode = hashCode * 37 + user_ip.hashCode();
      result = hashCode;
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Unlike the optional-field messages, user_ip is always appended, even when it is null.
    StringBuilder builder = FieldUtils.builderOf(", user_ip=").append(user_ip);
    return FieldUtils.wrapFields(builder, 0, 2, "GetGeoIp2InfoRequest{", '}');
  }

  public static final class Builder extends Message.Builder<GetGeoIp2InfoRequest, Builder> {
    public String user_ip;

    public Builder() {
    }

    public Builder user_ip(String user_ip) {
      this.user_ip = user_ip;
      return this;
    }

    @Override
    public GetGeoIp2InfoRequest build() {
      // This check also runs when decode meets input with no tag 1, so such bytes fail here with
      // the exception built by Internal.missingRequiredFields.
      if (user_ip == null) {
        throw Internal.missingRequiredFields(user_ip, "user_ip");
      }
      return new GetGeoIp2InfoRequest(user_ip, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetGeoIp2InfoRequest extends ProtoAdapter<GetGeoIp2InfoRequest> {
    public ProtoAdapter_GetGeoIp2InfoRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGeoIp2InfoRequest.class);
    }

    @Override
    public int encodedSize(GetGeoIp2InfoRequest value) {
      // This is the size of the tagged string (key, length prefix and UTF-8 bytes) plus the
      // unknown-field byte count, and must match what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_ip)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGeoIp2InfoRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_ip);
      // The unknown fields follow the known field unchanged, so they survive a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGeoIp2InfoRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. If tag 1 repeats, the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.user_ip(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // An unrecognised tag is read and buffered by the reader, then handed to the builder
            // after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGeoIp2InfoRequest redact(GetGeoIp2InfoRequest value) {
      Builder builder = value.newBuilder();
      // Redaction keeps user_ip as it is and only drops the unknown fields. build() still checks
      // user_ip, so redacting a message whose user_ip is null throws.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
