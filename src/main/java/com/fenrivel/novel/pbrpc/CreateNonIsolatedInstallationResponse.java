/*
 * An immutable protobuf message pairing a boolean at tag 1 with a nested Installation at tag 2,
 * and keeping any unknown wire bytes. A Builder gathers values and build produces the message;
 * newBuilder seeds a Builder from an existing one. The nested adapter writes tag 1, tag 2, then
 * the unknown bytes, and reads tags back into a Builder until the message ends. Redact keeps the
 * boolean, redacts the Installation and discards the unknown bytes.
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

public final class CreateNonIsolatedInstallationResponse extends Message<CreateNonIsolatedInstallationResponse, CreateNonIsolatedInstallationResponse.Builder> {
  /**
   * Single codec instance that the full constructor passes up to Message, so every instance
   * encodes with it.
   */
  public static final ProtoAdapter<CreateNonIsolatedInstallationResponse> ADAPTER = new ProtoAdapter_CreateNonIsolatedInstallationResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Value an unset is_created stands for; nothing below substitutes it, and an absent field stays
   * null.
   */
  public static final Boolean DEFAULT_IS_CREATED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_created;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER"
  )
  public final Installation installation;

  public CreateNonIsolatedInstallationResponse(Boolean is_created, Installation installation) {
    // For direct construction: ByteString.EMPTY stands in for "no unknown fields".
    this(is_created, installation, ByteString.EMPTY);
  }

  /**
   * Constructor that build() calls; unknownFields holds bytes for tags other than 1 and 2 so they
   * are written back on encode.
   */
  public CreateNonIsolatedInstallationResponse(Boolean is_created, Installation installation,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_created = is_created;
    this.installation = installation;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_created = is_created;
    builder.installation = installation;
    // Keeping the unknown bytes makes a copy built from this Builder equal to the source message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateNonIsolatedInstallationResponse)) return false;
    CreateNonIsolatedInstallationResponse o = (CreateNonIsolatedInstallationResponse) other;
    // Two messages are equal only if their unknown bytes match too; Internal.equals treats two
    // nulls as equal and a null against a value as different.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_created, o.is_created)
        && Internal.equals(installation, o.installation);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The cache field uses zero as "not computed". Example: is_created false and installation null
    // give u*37+1237, then that times 37 plus 0, with u the unknown-fields hash.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (is_created != null ? is_created.hashCode() : 0);
      result = result * 37 + (installation != null ? installation.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (is_created != null) builder.append(", is_created=").append(is_created);
    if (installation != null) builder.append(", installation=").append(installation);
    // A present field adds a two-character ", " prefix; 0 and 2 go to the helper together with the
    // class-name prefix and closing brace.
    return FieldUtils.replaceAndAppend(builder, 0, 2, "CreateNonIsolatedInstallationResponse{", '}');
  }

  public static final class Builder extends Message.Builder<CreateNonIsolatedInstallationResponse, Builder> {
    public Boolean is_created;

    public Installation installation;

    public Builder() {
    }

    public Builder is_created(Boolean is_created) {
      this.is_created = is_created;
      return this;
    }

    public Builder installation(Installation installation) {
      this.installation = installation;
      return this;
    }

    @Override
    public CreateNonIsolatedInstallationResponse build() {
      return new CreateNonIsolatedInstallationResponse(is_created, installation, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CreateNonIsolatedInstallationResponse extends ProtoAdapter<CreateNonIsolatedInstallationResponse> {
    public ProtoAdapter_CreateNonIsolatedInstallationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateNonIsolatedInstallationResponse.class);
    }

    @Override
    public int encodedSize(CreateNonIsolatedInstallationResponse value) {
      // This sum must equal the bytes encode emits; null fields contribute 0 through the WithTag
      // helpers.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_created)
          + Installation.ADAPTER.encodedSizeWithTag(2, value.installation)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateNonIsolatedInstallationResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_created);
      Installation.ADAPTER.encodeWithTag(writer, 2, value.installation);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateNonIsolatedInstallationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // -1 from nextTag marks the end of this message; a tag seen more than once keeps only its
      // last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.is_created(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.installation(Installation.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are skipped over but their bytes are retained by the reader for the
            // call after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      // Uses the token from beginMessage to close the message and collect its unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateNonIsolatedInstallationResponse redact(CreateNonIsolatedInstallationResponse value) {
      Builder builder = value.newBuilder();
      // Only the Installation is redacted, through its own adapter; is_created is kept and the
      // unknown bytes are cleared next.
      if (builder.installation != null) builder.installation = Installation.ADAPTER.redact(builder.installation);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
