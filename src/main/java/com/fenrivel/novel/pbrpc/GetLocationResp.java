/*
 * Defines the immutable Wire protobuf response message: an optional nested Location and two
 * optional Boolean flags, any of which may be null. Builder.build() checks nothing, so it never
 * throws for missing fields. ProtoAdapter_GetLocationResp encodes fields 1 to 3 followed by any
 * unknown fields, and decodes through a Builder that keeps unrecognised tags. The adapter
 * delegates the nested Location to Location.ADAPTER for size, encoding, decoding and redaction.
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

public final class GetLocationResp extends Message<GetLocationResp, GetLocationResp.Builder> {
  public static final ProtoAdapter<GetLocationResp> ADAPTER = new ProtoAdapter_GetLocationResp();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors, Builder and decoder never substitute these defaults, so a flag missing from
   * the wire stays null rather than false.
   */
  public static final Boolean DEFAULT_ENABLE_PERMISSION = false;

  public static final Boolean DEFAULT_ENABLE_LOCATION_MODE = false;

  /**
   * This nested message is encoded and decoded by Location.ADAPTER under tag 1; null means the
   * response carries no location.
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
  )
  public final Location location;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_permission;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_location_mode;

  /**
   * Starts with no unknown fields.
   */
  public GetLocationResp(Location location, Boolean enable_permission, Boolean enable_location_mode) {
    this(location, enable_permission, enable_location_mode, ByteString.EMPTY);
  }

  public GetLocationResp(Location location, Boolean enable_permission, Boolean enable_location_mode, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.location = location;
    this.enable_permission = enable_permission;
    this.enable_location_mode = enable_location_mode;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.location = location;
    builder.enable_permission = enable_permission;
    builder.enable_location_mode = enable_location_mode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLocationResp)) return false;
    GetLocationResp o = (GetLocationResp) other;
    // Every field is compared with the null-safe Internal.equals, and unknown fields count too, so
    // differing unrecognised bytes make two responses unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(location, o.location)
        && Internal.equals(enable_permission, o.enable_permission)
        && Internal.equals(enable_location_mode, o.enable_location_mode);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, where 0 means not yet computed. It is built as
    // result*37 plus each field's hash, with 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (location != null ? location.hashCode() : 0);
      result = result * 37 + (enable_permission != null ? enable_permission.hashCode() : 0);
      result = result * 37 + (enable_location_mode != null ? enable_location_mode.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (location != null) builder.append(", location=").append(location);
    if (enable_permission != null) builder.append(", enable_permission=").append(enable_permission);
    if (enable_location_mode != null) builder.append(", enable_location_mode=").append(enable_location_mode);
    // With every field null the StringBuilder is empty, replace(0, 2, ...) clamps to its length,
    // and the result is "GetLocationResp{}".
    return builder.replace(0, 2, "GetLocationResp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLocationResp, Builder> {
    public Location location;

    public Boolean enable_permission;

    public Boolean enable_location_mode;

    public Builder() {
    }

    public Builder location(Location location) {
      this.location = location;
      return this;
    }

    public Builder enable_permission(Boolean enable_permission) {
      this.enable_permission = enable_permission;
      return this;
    }

    public Builder enable_location_mode(Boolean enable_location_mode) {
      this.enable_location_mode = enable_location_mode;
      return this;
    }

    @Override
    public GetLocationResp build() {
      // No field is required, so even an empty builder produces a valid response.
      return new GetLocationResp(location, enable_permission, enable_location_mode, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetLocationResp extends ProtoAdapter<GetLocationResp> {
    public ProtoAdapter_GetLocationResp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLocationResp.class);
    }

    @Override
    public int encodedSize(GetLocationResp value) {
      // This must match encode() byte for byte. A null location or flag adds 0, and the nested
      // size from Location.ADAPTER includes its tag and length prefix.
      return Location.ADAPTER.encodedSizeWithTag(1, value.location)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enable_permission)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enable_location_mode)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLocationResp value) throws IOException {
      Location.ADAPTER.encodeWithTag(writer, 1, value.location);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_permission);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable_location_mode);
      // Unknown fields are written after tags 1 to 3, so fields this schema does not know survive
      // a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLocationResp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier Location through the setter instead of merging
          // the two.
          case 1: builder.location(Location.ADAPTER.decode(reader)); break;
          case 2: builder.enable_permission(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.enable_location_mode(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetLocationResp redact(GetLocationResp value) {
      Builder builder = value.newBuilder();
      // Redaction reaches into the nested Location through its own adapter, then drops this
      // message's unknown fields; the two flags are kept.
      if (builder.location != null) builder.location = Location.ADAPTER.redact(builder.location);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
