/*
 * Defines an immutable Wire protobuf message whose only field is an optional nested Location
 * message under tag 1. Encoding, sizing, decoding and redaction each hand the nested part to
 * Location.ADAPTER, so this class adds only the tag-1 key and length prefix around it.
 * Unrecognised tags are carried in unknownFields through a decode and re-encode.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import shared.text.format.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class GeocodeRsp extends Message<GeocodeRsp, GeocodeRsp.Builder> {
  public static final ProtoAdapter<GeocodeRsp> ADAPTER = new ProtoAdapter_GeocodeRsp();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
  )
  public final Location location;

  public GeocodeRsp(Location location) {
    this(location, ByteString.EMPTY);
  }

  public GeocodeRsp(Location location, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.location = location;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.location = location;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GeocodeRsp)) return false;
    GeocodeRsp o = (GeocodeRsp) other;
    // Internal.equals is null-safe and, when both sides are non-null, relies on Location's own
    // equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(location, o.location);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (location != null ? location.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (location != null) builder.append(", location=").append(location);
    // Location is printed through its own toString. This message uses FieldUtils.finishToString
    // from shared.text.format.util to wrap the fields.
    return FieldUtils.finishToString(builder, 0, 2, "GeocodeRsp{", '}');
  }

  public static final class Builder extends Message.Builder<GeocodeRsp, Builder> {
    public Location location;

    public Builder() {
    }

    public Builder location(Location location) {
      this.location = location;
      return this;
    }

    @Override
    public GeocodeRsp build() {
      return new GeocodeRsp(location, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GeocodeRsp extends ProtoAdapter<GeocodeRsp> {
    public ProtoAdapter_GeocodeRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GeocodeRsp.class);
    }

    @Override
    public int encodedSize(GeocodeRsp value) {
      // Location.ADAPTER counts the key, the length prefix and the nested body. A null location
      // adds 0 bytes, so an empty message costs only the size of its unknown fields.
      return Location.ADAPTER.encodedSizeWithTag(1, value.location)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GeocodeRsp value) throws IOException {
      Location.ADAPTER.encodeWithTag(writer, 1, value.location);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GeocodeRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Location.ADAPTER reads the nested length-delimited body. A second tag 1 replaces the
          // first location through the setter instead of merging the two.
          case 1: builder.location(Location.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GeocodeRsp redact(GeocodeRsp value) {
      Builder builder = value.newBuilder();
      // The null check skips nested redaction when location is absent. Otherwise the location is
      // swapped for Location.ADAPTER's redacted copy before unknown fields are cleared.
      if (builder.location != null) builder.location = Location.ADAPTER.redact(builder.location);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
