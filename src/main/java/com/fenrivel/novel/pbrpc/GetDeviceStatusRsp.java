/*
 * Immutable protobuf response of two required booleans, enable_permission at tag 1 and
 * enable_location_mode at tag 2. Instances come from the nested Builder, which refuses to build
 * while either flag is null. They also come from the adapter in ADAPTER, whose decode fills a
 * Builder and so applies the same check. Encoding writes both flags in tag order and then any
 * unknown fields kept from decoding.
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

//获取设备开关状态 请求结果
public final class GetDeviceStatusRsp extends Message<GetDeviceStatusRsp, GetDeviceStatusRsp.Builder> {
  public static final ProtoAdapter<GetDeviceStatusRsp> ADAPTER = new ProtoAdapter_GetDeviceStatusRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by build(): an absent flag makes build throw instead of falling
   * back to false.
   */
  public static final Boolean DEFAULT_ENABLE_PERMISSION = false;

  public static final Boolean DEFAULT_ENABLE_LOCATION_MODE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean enable_permission;

  //是否开启位置模式
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  public final Boolean enable_location_mode;

  public GetDeviceStatusRsp(Boolean enable_permission, Boolean enable_location_mode) {
    this(enable_permission, enable_location_mode, ByteString.EMPTY);
  }

  public GetDeviceStatusRsp(Boolean enable_permission, Boolean enable_location_mode,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.enable_permission = enable_permission;
    this.enable_location_mode = enable_location_mode;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.enable_permission = enable_permission;
    builder.enable_location_mode = enable_location_mode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }


  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", enable_permission=").append(enable_permission);
    builder.append(", enable_location_mode=").append(enable_location_mode);
    // Both flags are required and always printed, e.g. GetDeviceStatusRsp{enable_permission=true,
    // enable_location_mode=false}.
    return builder.replace(0, 2, "GetDeviceStatusRsp{").append('}').toString();
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Boolean hashes are 1231 for true and 1237 for false, so with unknown-field hash u and both
      // flags true, the result is u*1369 + 1231*37 + 1231 = u*1369 + 46778.
      result = result * 37 + enable_permission.hashCode();
      result = result * 37 + enable_location_mode.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetDeviceStatusRsp)) return false;
    GetDeviceStatusRsp o1 = (GetDeviceStatusRsp) o;
    // Flags compare by value through Boolean.equals, along with the unknown-field bytes.
    return unknownFields().equals(o1.unknownFields())
        && enable_permission.equals(o1.enable_permission)
        && enable_location_mode.equals(o1.enable_location_mode);
  }


  public static final class Builder extends Message.Builder<GetDeviceStatusRsp, Builder> {
    public Boolean enable_permission;

    public Boolean enable_location_mode;

    public Builder enable_permission(Boolean enable_permission) {
      this.enable_permission = enable_permission;
      return this;
    }

    public Builder enable_location_mode(Boolean enable_location_mode) {
      this.enable_location_mode = enable_location_mode;
      return this;
    }

    @Override
    public GetDeviceStatusRsp build() {
      // Only null fails here; a flag explicitly set to false counts as present.
      if (enable_permission == null
          || enable_location_mode == null) {
        throw Internal.missingRequiredFields(enable_permission, "enable_permission",
            enable_location_mode, "enable_location_mode");
      }
      return new GetDeviceStatusRsp(enable_permission, enable_location_mode, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetDeviceStatusRsp extends ProtoAdapter<GetDeviceStatusRsp> {
    public ProtoAdapter_GetDeviceStatusRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetDeviceStatusRsp.class);
    }

    @Override
    public int encodedSize(GetDeviceStatusRsp value) {
      // Each flag costs one key byte and one varint byte whatever its value, so a message with no
      // unknown fields is 4 bytes, and this must match what encode writes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_permission)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enable_location_mode)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetDeviceStatusRsp value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_permission);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_location_mode);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetDeviceStatusRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A flag sent twice keeps the last value, and unrecognised
      // tags are buffered as unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.enable_permission(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.enable_location_mode(ProtoAdapter.BOOL.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // build() then throws if either tag 1 or tag 2 never appeared in the input.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetDeviceStatusRsp redact(GetDeviceStatusRsp value) {
      // Nothing is marked redacted, so both flags are kept and only unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
