/*
 * Models a request with a 64-bit id and a channel string, both marked required, and serializes it
 * through the nested adapter. The Builder enforces the requirement: build throws when either field
 * is null. Because decode ends by calling build, a payload lacking tag 1 or tag 2 fails to decode
 * instead of yielding a partial request. equals, hashCode and toString then read both fields
 * without null checks, relying on that guarantee for instances made by build. Encoding writes tag
 * 1, tag 2 and then any unknown bytes kept from decoding.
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

public final class UpdateSpecificChannelRequest extends Message<UpdateSpecificChannelRequest, UpdateSpecificChannelRequest.Builder> {
  public static final ProtoAdapter<UpdateSpecificChannelRequest> ADAPTER = new ProtoAdapter_UpdateSpecificChannelRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied when decoding; a missing tag 1 makes build throw instead.
   */
  public static final Long DEFAULT_IID = 0L;

  public static final String DEFAULT_SPECIFIC_CHANNEL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long iid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String specific_channel;

  public UpdateSpecificChannelRequest(Long iid, String specific_channel) {
    this(iid, specific_channel, ByteString.EMPTY);
  }

  public UpdateSpecificChannelRequest(Long iid, String specific_channel, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.iid = iid;
    this.specific_channel = specific_channel;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.iid = iid;
    builder.specific_channel = specific_channel;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateSpecificChannelRequest)) return false;
    UpdateSpecificChannelRequest o = (UpdateSpecificChannelRequest) other;
    return unknownFields().equals(o.unknownFields())
        && iid.equals(o.iid)
        && specific_channel.equals(o.specific_channel);
  }

  @Override
  public int hashCode() {
    // A hash of exactly 0 is never cached and is recomputed on each call; both fields are hashed
    // directly because build guarantees they are set.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + iid.hashCode();
      result = result * 37 + specific_channel.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Both fields are always appended because build guarantees they are set; FieldUtils receives
    // the builder with 0, 2, the type-name prefix and '}'.
    StringBuilder builder = FieldUtils.builderOf(", iid=").append(iid);
    builder.append(", specific_channel=").append(specific_channel);
    return FieldUtils.wrapFields(builder, 0, 2, "UpdateSpecificChannelRequest{", '}');
  }

  public static final class Builder extends Message.Builder<UpdateSpecificChannelRequest, Builder> {
    public Long iid;

    public String specific_channel;

    public Builder() {
    }

    public Builder iid(Long iid) {
      this.iid = iid;
      return this;
    }

    public Builder specific_channel(String specific_channel) {
      this.specific_channel = specific_channel;
      return this;
    }

    @Override
    public UpdateSpecificChannelRequest build() {
      // Only null counts as missing, so an empty channel passes. Internal.missingRequiredFields
      // builds an exception naming each field that is null.
      if (iid == null
          || specific_channel == null) {
        throw Internal.missingRequiredFields(iid, "iid", specific_channel, "specific_channel");
      }
      return new UpdateSpecificChannelRequest(iid, specific_channel, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UpdateSpecificChannelRequest extends ProtoAdapter<UpdateSpecificChannelRequest> {
    public ProtoAdapter_UpdateSpecificChannelRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateSpecificChannelRequest.class);
    }

    @Override
    public int encodedSize(UpdateSpecificChannelRequest value) {
      // Example: iid 300 and channel "abc" give 3 + 5 = 8 bytes, plus any unknown bytes. That is a
      // tag byte and a two-byte varint, then a tag, a length byte and three characters. A negative
      // iid takes a ten-byte varint.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.iid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.specific_channel)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateSpecificChannelRequest value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.iid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.specific_channel);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateSpecificChannelRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value; only the last one seen reaches build.
          case 1: builder.iid(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.specific_channel(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build throws here if tag 1 or tag 2 never appeared in the payload.
      return builder.build();
    }

    @Override
    public UpdateSpecificChannelRequest redact(UpdateSpecificChannelRequest value) {
      Builder builder = value.newBuilder();
      // No field is marked for redaction, so redact only drops the unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
