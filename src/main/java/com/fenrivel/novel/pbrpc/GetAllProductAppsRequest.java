/*
 * Wire-based protobuf message with no declared fields, so its whole content is the unknown-field
 * bytes it was decoded with or given. The adapter therefore encodes just those bytes and decodes
 * by buffering every tag as unknown; redact reduces any instance to an empty one. equals and
 * hashCode compare only those bytes, so any two instances built without them are equal.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;

import java.io.IOException;

public final class GetAllProductAppsRequest extends Message<GetAllProductAppsRequest, GetAllProductAppsRequest.Builder> {
  public static final ProtoAdapter<GetAllProductAppsRequest> ADAPTER = new ProtoAdapter_GetAllProductAppsRequest();

  private static final long serialVersionUID = 0L;

  public GetAllProductAppsRequest() {
    this(ByteString.EMPTY);
  }

  public GetAllProductAppsRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAllProductAppsRequest)) return false;
    GetAllProductAppsRequest o = (GetAllProductAppsRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // replace on an empty StringBuilder clamps the end index to its length, so this yields just
    // the name followed by the closing brace.
    return new StringBuilder().replace(0, 2, "GetAllProductAppsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetAllProductAppsRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetAllProductAppsRequest build() {
      return new GetAllProductAppsRequest(super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetAllProductAppsRequest extends ProtoAdapter<GetAllProductAppsRequest> {
    public ProtoAdapter_GetAllProductAppsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetAllProductAppsRequest.class);
    }

    @Override
    public int encodedSize(GetAllProductAppsRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAllProductAppsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAllProductAppsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // With no known tags, every field read lands in the unknown-field buffer.
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetAllProductAppsRequest redact(GetAllProductAppsRequest value) {
      // Clearing the unknown fields leaves nothing, so the result equals new
      // GetAllProductAppsRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
