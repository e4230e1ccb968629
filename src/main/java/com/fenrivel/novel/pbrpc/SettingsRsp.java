/*
 * Defines a response message with no declared fields, so all of its content is unknown-field
 * bytes. Decode collects those bytes, encode writes them back unchanged, and equals and hashCode
 * compare only them.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;

import java.io.IOException;

public final class SettingsRsp extends Message<SettingsRsp, SettingsRsp.Builder> {
  public static final ProtoAdapter<SettingsRsp> ADAPTER = new ProtoAdapter_SettingsRsp();

  private static final long serialVersionUID = 0L;

  public SettingsRsp() {
    this(ByteString.EMPTY);
  }

  public SettingsRsp(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public SettingsRsp.Builder newBuilder() {
    SettingsRsp.Builder builder = new SettingsRsp.Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SettingsRsp)) return false;
    SettingsRsp o = (SettingsRsp) other;
    // Two responses are equal exactly when their retained unknown bytes match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Not cached; hashes only the unknown bytes, which keeps it consistent with equals.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer is empty, so replace clamps its end to length 0 and only inserts the prefix,
    // giving "SettingsRsp{}".
    return builder.replace(0, 2, "SettingsRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SettingsRsp, SettingsRsp.Builder> {
    public Builder() {
    }

    @Override
    public SettingsRsp build() {
      return new SettingsRsp(super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SettingsRsp extends ProtoAdapter<SettingsRsp> {
    public ProtoAdapter_SettingsRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SettingsRsp.class);
    }

    @Override
    public int encodedSize(SettingsRsp value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SettingsRsp value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SettingsRsp decode(ProtoReader reader) throws IOException {
      SettingsRsp.Builder builder = new SettingsRsp.Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here, so the whole body becomes unknown fields and is sent again on
          // encode.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SettingsRsp redact(SettingsRsp value) {
      // Clearing the unknown fields leaves nothing, so redaction always yields an empty response.
      SettingsRsp.Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
