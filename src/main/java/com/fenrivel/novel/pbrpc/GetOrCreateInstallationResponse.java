/*
 * Defines the protobuf response to a get-or-create installation call, together with its Wire
 * binary codec: an optional Installation and an optional created flag. No field is required, so
 * build() never throws, and empty input decodes to a message with both fields null. The adapter
 * encodes tag 1, tag 2 and then the preserved unknown bytes. It decodes by filling a fresh
 * Builder.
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

public final class GetOrCreateInstallationResponse extends Message<GetOrCreateInstallationResponse, GetOrCreateInstallationResponse.Builder> {
  public static final ProtoAdapter<GetOrCreateInstallationResponse> ADAPTER = new ProtoAdapter_GetOrCreateInstallationResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied on decode: an absent created stays null, so null and false are distinct values
   * here.
   */
  public static final Boolean DEFAULT_CREATED = false;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Installation#ADAPTER"
  )
  public final Installation installation;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean created;

  public GetOrCreateInstallationResponse(Installation installation, Boolean created) {
    this(installation, created, ByteString.EMPTY);
  }

  public GetOrCreateInstallationResponse(Installation installation, Boolean created, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.installation = installation;
    this.created = created;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.installation = installation;
    builder.created = created;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetOrCreateInstallationResponse)) return false;
    GetOrCreateInstallationResponse o = (GetOrCreateInstallationResponse) other;
    // Both fields are optional, so both go through null-tolerant Internal.equals; two messages are
    // equal only if their unknown bytes match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(installation, o.installation)
        && Internal.equals(created, o.created);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and cached in the inherited hashCode field; a result of 0 cannot be told apart
    // from not cached, so it is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (installation != null ? installation.hashCode() : 0);
      result = result * 37 + (created != null ? created.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (installation != null) builder.append(", installation=").append(installation);
    if (created != null) builder.append(", created=").append(created);
    // With both fields null the buffer is empty, and replace clamps its end to the length, giving
    // "GetOrCreateInstallationResponse{}". With only created=true set, ", created=true" becomes
    // "GetOrCreateInstallationResponse{created=true}".
    return builder.replace(0, 2, "GetOrCreateInstallationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetOrCreateInstallationResponse, Builder> {
    public Installation installation;

    public Boolean created;

    public Builder() {
    }

    public Builder installation(Installation installation) {
      this.installation = installation;
      return this;
    }

    public Builder created(Boolean created) {
      this.created = created;
      return this;
    }

    /**
     * No field is checked, so any combination builds, including all null.
     */
    @Override
    public GetOrCreateInstallationResponse build() {
      return new GetOrCreateInstallationResponse(installation, created, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetOrCreateInstallationResponse extends ProtoAdapter<GetOrCreateInstallationResponse> {
    public ProtoAdapter_GetOrCreateInstallationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetOrCreateInstallationResponse.class);
    }

    /**
     * Null fields add zero, so a response with no fields and no unknown bytes has size 0.
     */
    @Override
    public int encodedSize(GetOrCreateInstallationResponse value) {
      return Installation.ADAPTER.encodedSizeWithTag(1, value.installation)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.created)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetOrCreateInstallationResponse value) throws IOException {
      Installation.ADAPTER.encodeWithTag(writer, 1, value.installation);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.created);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetOrCreateInstallationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag() returns -1. A repeated tag 1 replaces the earlier Installation
      // instead of merging it, and a repeated tag 2 keeps the last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.installation(Installation.ADAPTER.decode(reader)); break;
          case 2: builder.created(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown tags skipped by readUnknownField are collected here so that re-encoding keeps
      // them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetOrCreateInstallationResponse redact(GetOrCreateInstallationResponse value) {
      Builder builder = value.newBuilder();
      // The null check is needed because installation is optional here, unlike in the request,
      // where redact calls it unguarded on the required field.
      if (builder.installation != null) builder.installation = Installation.ADAPTER.redact(builder.installation);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
