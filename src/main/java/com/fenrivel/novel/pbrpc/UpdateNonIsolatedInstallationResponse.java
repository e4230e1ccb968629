/*
 * Holds a protobuf message with an optional flag and an optional nested Installation, and converts
 * it to and from bytes through the nested adapter. Decoding runs the adapter's tag loop into a
 * Builder, and build turns that into an immutable instance. Encoding writes the set fields in tag
 * order, followed by any bytes of unrecognized tags kept from decoding. equals, hashCode and
 * toString use the two fields plus those kept bytes. redact returns a copy with the installation
 * redacted and the unknown bytes dropped.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import support.lang.text.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class UpdateNonIsolatedInstallationResponse extends Message<UpdateNonIsolatedInstallationResponse, UpdateNonIsolatedInstallationResponse.Builder> {
  public static final ProtoAdapter<UpdateNonIsolatedInstallationResponse> ADAPTER = new ProtoAdapter_UpdateNonIsolatedInstallationResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding does not substitute this default: a payload without tag 1 leaves is_updated null, not
   * false.
   */
  public static final Boolean DEFAULT_IS_UPDATED = Boolean.valueOf(false);

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_updated;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER"
  )
  public final Installation installation;

  public UpdateNonIsolatedInstallationResponse(Boolean is_updated, Installation installation) {
    this(is_updated, installation, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this type does not recognize, so decoding and then
   * re-encoding keeps them; the two-argument constructor passes none.
   */
  public UpdateNonIsolatedInstallationResponse(Boolean is_updated, Installation installation, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_updated = is_updated;
    this.installation = installation;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_updated = is_updated;
    builder.installation = installation;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateNonIsolatedInstallationResponse)) return false;
    UpdateNonIsolatedInstallationResponse o = (UpdateNonIsolatedInstallationResponse) other;
    // Internal.equals treats two nulls as equal, so two messages with both fields unset and no
    // unknown bytes compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_updated, o.is_updated)
        && Internal.equals(installation, o.installation);
  }

  @Override
  public int hashCode() {
    // A result of 0 means the hash has not been computed yet, so a hash that really is 0 is
    // recomputed on every call. Example: is_updated true and installation null give (u*37 +
    // 1231)*37, where u is the unknown bytes' hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (is_updated != null ? is_updated.hashCode() : 0);
      result = result * 37 + (installation != null ? installation.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are appended, each led by ", "; FieldUtils receives this builder with
    // 0, 2, the type-name prefix and '}'.
    if (is_updated != null) builder.append(", is_updated=").append(is_updated);
    if (installation != null) builder.append(", installation=").append(installation);
    return FieldUtils.replaceAndAppend(builder, 0, 2, "UpdateNonIsolatedInstallationResponse{", '}');
  }

  public static final class Builder extends Message.Builder<UpdateNonIsolatedInstallationResponse, Builder> {
    public Boolean is_updated;

    public Installation installation;

    public Builder() {
    }

    public Builder is_updated(Boolean is_updated) {
      this.is_updated = is_updated;
      return this;
    }

    public Builder installation(Installation installation) {
      this.installation = installation;
      return this;
    }

    @Override
    public UpdateNonIsolatedInstallationResponse build() {
      // No field is required here, so an empty builder builds a message with both fields null.
      return new UpdateNonIsolatedInstallationResponse(is_updated, installation, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UpdateNonIsolatedInstallationResponse extends ProtoAdapter<UpdateNonIsolatedInstallationResponse> {
    public ProtoAdapter_UpdateNonIsolatedInstallationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateNonIsolatedInstallationResponse.class);
    }

    @Override
    public int encodedSize(UpdateNonIsolatedInstallationResponse value) {
      // A null field adds 0 bytes. Example: is_updated false, no installation and no unknown bytes
      // gives 2, one tag byte plus one value byte.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_updated)
          + Installation.ADAPTER.encodedSizeWithTag(2, value.installation)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateNonIsolatedInstallationResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_updated);
      Installation.ADAPTER.encodeWithTag(writer, 2, value.installation);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateNonIsolatedInstallationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag repeats, the later value
      // overwrites the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.is_updated(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.installation(Installation.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed here to collect the unknown tags skipped by
      // readUnknownField in the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateNonIsolatedInstallationResponse redact(UpdateNonIsolatedInstallationResponse value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted by its own adapter; the flag is copied unchanged.
      if (builder.installation != null) builder.installation = Installation.ADAPTER.redact(builder.installation);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
