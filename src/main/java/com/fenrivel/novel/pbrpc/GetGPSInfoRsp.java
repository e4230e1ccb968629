/*
 * Immutable Wire protobuf message that carries one optional nested Location at tag 1, plus any
 * unknown fields read from the wire. Instances come from the constructors, from Builder.build(),
 * or from ADAPTER.decode, which fills a Builder tag by tag and then builds it. newBuilder copies
 * an instance back into a mutable Builder. ADAPTER writes the location first and then the
 * unknown-field bytes, and its encodedSize adds up those same two parts, so encode and encodedSize
 * must change together.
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

public final class GetGPSInfoRsp extends Message<GetGPSInfoRsp, GetGPSInfoRsp.Builder> {
  /**
   * One adapter instance is handed to every message through the super constructor, and it does all
   * encoding, decoding and redaction for this type.
   */
  public static final ProtoAdapter<GetGPSInfoRsp> ADAPTER = new ProtoAdapter_GetGPSInfoRsp();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
  )
  public final Location location;

  /**
   * Convenience constructor that leaves unknownFields at the shared ByteString.EMPTY value.
   */
  public GetGPSInfoRsp(Location location) {
    this(location, ByteString.EMPTY);
  }

  public GetGPSInfoRsp(Location location, ByteString unknownFields) {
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
    if (!(other instanceof GetGPSInfoRsp)) return false;
    GetGPSInfoRsp o = (GetGPSInfoRsp) other;
    // Unknown fields count toward equality, so two messages with equal locations but different
    // extra wire bytes are unequal; Internal.equals accepts a null location on either side.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(location, o.location);
  }

  @Override
  public int hashCode() {
    // hashCode on the right is the cache field inherited from Message, where 0 means not yet
    // computed, so a hash that truly comes out as 0 is recomputed on every call. For example, an
    // unknown-field hash of 2 and a location hash of 5 give 2*37+5 = 79.
    int result = hashCode;
    if (result == 0) {
      int hashCode = unknownFields().hashCode();
      hashCode = hashCode * 37 + (location != null ? location.hashCode() : 0);
      result = hashCode;
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null location is left out of the text entirely rather than printed as null.
    if (location != null) builder.append(", location=").append(location);
    return FieldUtils.finishToString(builder, 0, 2, "GetGPSInfoRsp{", '}');
  }

  public static final class Builder extends Message.Builder<GetGPSInfoRsp, Builder> {
    public Location location;

    public Builder() {
    }

    public Builder location(Location location) {
      this.location = location;
      return this;
    }

    @Override
    public GetGPSInfoRsp build() {
      // No field is required here, so build does not reject anything and location may stay null.
      return new GetGPSInfoRsp(location, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetGPSInfoRsp extends ProtoAdapter<GetGPSInfoRsp> {
    public ProtoAdapter_GetGPSInfoRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGPSInfoRsp.class);
    }

    @Override
    public int encodedSize(GetGPSInfoRsp value) {
      // Must stay in step with encode: the size of the tagged location plus the raw byte count of
      // the unknown fields.
      return Location.ADAPTER.encodedSizeWithTag(1, value.location)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGPSInfoRsp value) throws IOException {
      Location.ADAPTER.encodeWithTag(writer, 1, value.location);
      // Unknown fields are written back unchanged after the known field, so a decode and re-encode
      // round trip keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGPSInfoRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; if tag 1 appears twice, the
      // later location overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.location(Location.ADAPTER.decode(reader));
            break;
          }
          default: {
            // An unrecognised tag is consumed and buffered by the reader instead of being lost,
            // and is then attached to the builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGPSInfoRsp redact(GetGPSInfoRsp value) {
      Builder builder = value.newBuilder();
      // The nested location is redacted by its own adapter, and the unknown fields are removed
      // from the copy before it is built.
      if (builder.location != null) builder.location = Location.ADAPTER.redact(builder.location);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
