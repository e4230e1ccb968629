/*
 * Wire protobuf response with three optional fields: a nested Device at tag 1, a boolean at tag 2
 * and a string at tag 4. No tag 3 is declared, so a tag 3 arriving on the wire ends up among the
 * unknown fields. Builder fills the values and build() makes the immutable message. The adapter
 * sizes, writes and reads the fields in tag order, then appends the unknown bytes. Redaction
 * passes the Device through its own adapter and leaves the boolean and string untouched.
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

public final class GetOrCreateDeviceResponse extends Message<GetOrCreateDeviceResponse, GetOrCreateDeviceResponse.Builder> {
  public static final ProtoAdapter<GetOrCreateDeviceResponse> ADAPTER = new ProtoAdapter_GetOrCreateDeviceResponse();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_CREATED = false;

  public static final String DEFAULT_HIT_RULE = "";

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER"
  )
  public final Device device;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean created;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String hit_rule;

  public GetOrCreateDeviceResponse(Device device, Boolean created, String hit_rule) {
    this(device, created, hit_rule, ByteString.EMPTY);
  }

  public GetOrCreateDeviceResponse(Device device, Boolean created, String hit_rule,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device = device;
    this.created = created;
    this.hit_rule = hit_rule;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device = device;
    builder.created = created;
    builder.hit_rule = hit_rule;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOrCreateDeviceResponse)) return false;
    GetOrCreateDeviceResponse o = (GetOrCreateDeviceResponse) other;
    // All three fields and the unknown fields must match; a null field equals only another null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(device, o.device)
        && Internal.equals(created, o.created)
        && Internal.equals(hit_rule, o.hit_rule);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown fields and folds in each field in declaration order with factor
      // 37, using 0 for a null field; the result is cached after the first call.
      result = unknownFields().hashCode();
      result = result * 37 + (device != null ? device.hashCode() : 0);
      result = result * 37 + (created != null ? created.hashCode() : 0);
      result = result * 37 + (hit_rule != null ? hit_rule.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are skipped, so a response with only created set prints just that one entry.
    if (device != null) builder.append(", device=").append(device);
    if (created != null) builder.append(", created=").append(created);
    if (hit_rule != null) builder.append(", hit_rule=").append(hit_rule);
    return FieldUtils.replacePrefixAndAppend(builder, 0, 2, "GetOrCreateDeviceResponse{", '}');
  }

  public static final class ProtoAdapter_GetOrCreateDeviceResponse extends ProtoAdapter<GetOrCreateDeviceResponse> {
    public ProtoAdapter_GetOrCreateDeviceResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetOrCreateDeviceResponse.class);
    }

    @Override
    public int encodedSize(GetOrCreateDeviceResponse value) {
      // Example: no device, created true and hit_rule "ab" give 0 + 2 + 4 = 6 bytes; the boolean
      // is a key byte plus one value byte, and the string is a key byte, a length byte and two
      // content bytes.
      return Device.ADAPTER.encodedSizeWithTag(1, value.device)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.created)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.hit_rule)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetOrCreateDeviceResponse value) throws IOException {
      Device.ADAPTER.encodeWithTag(writer, 1, value.device);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.created);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.hit_rule);
      // Unknown fields are written last, after tag 4, whatever tags they carry.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetOrCreateDeviceResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message; a repeated tag
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device(Device.ADAPTER.decode(reader)); break;
          case 2: builder.created(ProtoAdapter.BOOL.decode(reader)); break;
          // Tag 3 has no case here, so it falls through to the default branch.
          case 4: builder.hit_rule(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Stored by the reader and attached to the builder after the loop, so re-encoding
            // keeps these bytes.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetOrCreateDeviceResponse redact(GetOrCreateDeviceResponse value) {
      Builder builder = value.newBuilder();
      // Only the nested Device is redacted; created and hit_rule are copied unchanged.
      if (builder.device != null) builder.device = Device.ADAPTER.redact(builder.device);
      // Unknown fields are dropped because their contents cannot be inspected.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetOrCreateDeviceResponse, Builder> {
    public Device device;

    public Boolean created;

    public String hit_rule;

    public Builder device(Device device) {
      this.device = device;
      return this;
    }

    public Builder created(Boolean created) {
      this.created = created;
      return this;
    }

    public Builder hit_rule(String hit_rule) {
      this.hit_rule = hit_rule;
      return this;
    }

    @Override
    public GetOrCreateDeviceResponse build() {
      // Values pass straight through, so any field never set stays null in the message and is
      // omitted when encoded.
      return new GetOrCreateDeviceResponse(device, created, hit_rule, super.buildUnknownFields());
    }
  }
}
