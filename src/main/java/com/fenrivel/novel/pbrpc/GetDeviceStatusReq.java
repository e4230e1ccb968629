/*
 * Immutable protobuf message holding two required strings, device_id at tag 1 and app_id at tag 2.
 * The nested Builder collects values and rejects a build with either one missing. The adapter in
 * ADAPTER encodes both in tag order followed by any retained unknown fields, and it decodes by
 * filling a Builder, so wire input meets the same check. Unrecognised tags survive a decode and
 * re-encode as unknown fields.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

//获取设备开关状态 请求
public final class GetDeviceStatusReq extends Message<GetDeviceStatusReq, GetDeviceStatusReq.Builder> {
  public static final ProtoAdapter<GetDeviceStatusReq> ADAPTER = new ProtoAdapter_GetDeviceStatusReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DEVICE_ID = "";

  public static final String DEFAULT_APP_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String device_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String app_id;

  public GetDeviceStatusReq(String device_id, String app_id) {
    this(device_id, app_id, ByteString.EMPTY);
  }

  public GetDeviceStatusReq(String device_id, String app_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_id = device_id;
    this.app_id = app_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device_id = device_id;
    builder.app_id = app_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public int hashCode() {
    // The hash is computed lazily and cached in the inherited hashCode field, where 0 marks it as
    // not computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash u, device_id "a" (97) and app_id "b" (98), the result is u*1369 +
      // 97*37 + 98 = u*1369 + 3687.
      result = result * 37 + device_id.hashCode();
      result = result * 37 + app_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", device_id=").append(device_id);
    builder.append(", app_id=").append(app_id);
    // Both fields are required, so neither is guarded; the leading comma and space are replaced
    // with the prefix, giving e.g. GetDeviceStatusReq{device_id=a, app_id=b}.
    return builder.replace(0, 2, "GetDeviceStatusReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetDeviceStatusReq, Builder> {
    public String device_id;

    public String app_id;

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    @Override
    public GetDeviceStatusReq build() {
      if (device_id == null
          || app_id == null) {
        // It receives both value/name pairs, so one check reports either or both missing fields.
        throw Internal.missingRequiredFields(device_id, "device_id",
            app_id, "app_id");
      }
      return new GetDeviceStatusReq(device_id, app_id, super.buildUnknownFields());
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetDeviceStatusReq)) return false;
    GetDeviceStatusReq o1 = (GetDeviceStatusReq) o;
    return unknownFields().equals(o1.unknownFields())
        && device_id.equals(o1.device_id)
        && app_id.equals(o1.app_id);
  }

  public static final class ProtoAdapter_GetDeviceStatusReq extends ProtoAdapter<GetDeviceStatusReq> {
    public ProtoAdapter_GetDeviceStatusReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetDeviceStatusReq.class);
    }

    @Override
    public int encodedSize(GetDeviceStatusReq value) {
      // Each string costs a key byte, a length varint and its UTF-8 bytes. device_id "abc" and
      // app_id "" give 5 + 2 = 7 bytes, because an empty string is still written and only null is
      // skipped.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetDeviceStatusReq value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetDeviceStatusReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A repeated tag overwrites the earlier value, and other
      // tags go to the reader's unknown-field buffer.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // Unknown fields are gathered with the beginMessage token before build(), which throws if
      // tag 1 or tag 2 was absent.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetDeviceStatusReq redact(GetDeviceStatusReq value) {
      // No field is marked redacted, so the copy keeps both strings and only loses unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
