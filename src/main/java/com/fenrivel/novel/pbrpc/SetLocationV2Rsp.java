/*
 * Defines an immutable protobuf reply message for the Wire runtime that holds one optional nested
 * Location plus any unknown fields. The Builder collects the location, and build() creates the
 * message. ADAPTER writes tag 1 followed by the retained unknown bytes, decode reads them back,
 * and redact redacts the nested Location and drops the unknown bytes.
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

public final class SetLocationV2Rsp extends Message<SetLocationV2Rsp, SetLocationV2Rsp.Builder> {
  public static final ProtoAdapter<SetLocationV2Rsp> ADAPTER = new ProtoAdapter_SetLocationV2Rsp();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
  )
  public final Location location;

  public SetLocationV2Rsp(Location location) {
    this(location, ByteString.EMPTY);
  }

  /**
   * Location may be null, meaning absent; the unknown bytes are kept so that re-encoding preserves
   * tags this class does not model.
   */
  public SetLocationV2Rsp(Location location, ByteString unknownFields) {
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
    if (!(other instanceof SetLocationV2Rsp)) return false;
    SetLocationV2Rsp o = (SetLocationV2Rsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(location, o.location);
  }

  @Override
  public int hashCode() {
    // Same lazy cache as in the request type: 0 triggers computation, so a real hash of 0 is
    // recomputed on every call.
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
    // With location null the buffer is empty, and the result is "SetLocationV2Rsp{}".
    return builder.replace(0, 2, "SetLocationV2Rsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetLocationV2Rsp, Builder> {
    public Location location;

    public Builder() {
    }

    public Builder location(Location location) {
      this.location = location;
      return this;
    }

    @Override
    public SetLocationV2Rsp build() {
      return new SetLocationV2Rsp(location, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SetLocationV2Rsp extends ProtoAdapter<SetLocationV2Rsp> {
    public ProtoAdapter_SetLocationV2Rsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SetLocationV2Rsp.class);
    }

    @Override
    public int encodedSize(SetLocationV2Rsp value) {
      // Is 0 plus the unknown-byte count when location is null, matching what encode writes.
      return Location.ADAPTER.encodedSizeWithTag(1, value.location)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetLocationV2Rsp value) throws IOException {
      Location.ADAPTER.encodeWithTag(writer, 1, value.location);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetLocationV2Rsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier value rather than merging with it.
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
    public SetLocationV2Rsp redact(SetLocationV2Rsp value) {
      Builder builder = value.newBuilder();
      // The nested Location is redacted through its own adapter, and a null location is left as it
      // is.
      if (builder.location != null) builder.location = Location.ADAPTER.redact(builder.location);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
