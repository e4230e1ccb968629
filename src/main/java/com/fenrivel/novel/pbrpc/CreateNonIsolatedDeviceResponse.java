/*
 * An immutable protobuf message with two optional fields, a boolean at tag 1 and a nested Device
 * at tag 2, that also carries any unknown wire fields along. Callers set fields on a Builder and
 * call build, or copy an instance through newBuilder. The nested adapter writes tag 1, then tag 2,
 * then the unknown bytes, and reads them back into a Builder. Redaction keeps the known fields but
 * drops the unknown bytes.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.util.text.format.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class CreateNonIsolatedDeviceResponse extends Message<CreateNonIsolatedDeviceResponse, CreateNonIsolatedDeviceResponse.Builder> {
  /**
   * One shared codec for this type; the full constructor passes it to the superclass, so every
   * instance encodes and decodes through this adapter.
   */
  public static final ProtoAdapter<CreateNonIsolatedDeviceResponse> ADAPTER = new ProtoAdapter_CreateNonIsolatedDeviceResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Value that an absent is_created stands for; the constructors and decode below leave the field
   * null rather than filling this in, so readers must apply it themselves.
   */
  public static final Boolean DEFAULT_IS_CREATED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_created;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER"
  )
  public final Device device;

  public CreateNonIsolatedDeviceResponse(Boolean is_created, Device device) {
    // Uses ByteString.EMPTY as the unknown-fields value for messages built directly rather than decoded.
    this(is_created, device, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build(); unknownFields holds bytes for tags this class does not
   * handle so they survive a decode-then-encode round trip.
   */
  public CreateNonIsolatedDeviceResponse(Boolean is_created, Device device, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_created = is_created;
    this.device = device;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_created = is_created;
    builder.device = device;
    // Copying the unknown fields makes newBuilder().build() equal to the original, since equals
    // also compares them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateNonIsolatedDeviceResponse)) return false;
    CreateNonIsolatedDeviceResponse o = (CreateNonIsolatedDeviceResponse) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different extra wire bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_created, o.is_created)
        && Internal.equals(device, o.device);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed; a
    // real hash of zero is simply recomputed on each call. Example: with is_created true and
    // device null, result is u*37+1231, then that times 37 plus 0, where u is the unknown-fields
    // hash.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (is_created != null ? is_created.hashCode() : 0);
      result = result * 37 + (device != null ? device.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (is_created != null) builder.append(", is_created=").append(is_created);
    if (device != null) builder.append(", device=").append(device);
    // Every appended field starts with a two-character ", "; the offsets 0 and 2 are passed along
    // with the class-name prefix and the closing brace.
    return FieldUtils.replaceAndAppend(builder, 0, 2, "CreateNonIsolatedDeviceResponse{", '}');
  }

  public static final class Builder extends Message.Builder<CreateNonIsolatedDeviceResponse, Builder> {
    public Boolean is_created;

    public Device device;

    public Builder() {
    }

    public Builder is_created(Boolean is_created) {
      this.is_created = is_created;
      return this;
    }

    public Builder device(Device device) {
      this.device = device;
      return this;
    }

    @Override
    public CreateNonIsolatedDeviceResponse build() {
      return new CreateNonIsolatedDeviceResponse(is_created, device, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CreateNonIsolatedDeviceResponse extends ProtoAdapter<CreateNonIsolatedDeviceResponse> {
    public ProtoAdapter_CreateNonIsolatedDeviceResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateNonIsolatedDeviceResponse.class);
    }

    @Override
    public int encodedSize(CreateNonIsolatedDeviceResponse value) {
      // Must total exactly the bytes encode writes; Wire's WithTag helpers count 0 for a null
      // field, so absent fields add nothing.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_created)
          + Device.ADAPTER.encodedSizeWithTag(2, value.device)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateNonIsolatedDeviceResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_created);
      Device.ADAPTER.encodeWithTag(writer, 2, value.device);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateNonIsolatedDeviceResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag appears twice the later value
      // overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.is_created(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.device(Device.ADAPTER.decode(reader)); break;
          default: {
            // Unhandled tags are still read past so parsing stays aligned, and the reader keeps
            // their bytes for endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be handed back here to close this message and collect its
      // unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateNonIsolatedDeviceResponse redact(CreateNonIsolatedDeviceResponse value) {
      Builder builder = value.newBuilder();
      // Only the nested Device goes through its own adapter's redact; the boolean is kept as is,
      // and unknown fields are cleared next.
      if (builder.device != null) builder.device = Device.ADAPTER.redact(builder.device);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
