/*
 * Immutable protobuf request with a required device_id string at tag 1 and optional app_id and
 * iso_language strings at tags 2 and 3. The nested Builder enforces only device_id. The adapter in
 * ADAPTER decodes by filling that Builder, so input lacking tag 1 fails while missing optional
 * tags leave nulls. Null optional fields are left out of encoding, hashing, equality and toString
 * alike, and unknown tags are carried through and written after the known fields.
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

//根据设备id获取设备的GPS信息
public final class GetGPSInfoReq extends Message<GetGPSInfoReq, GetGPSInfoReq.Builder> {
  public static final ProtoAdapter<GetGPSInfoReq> ADAPTER = new ProtoAdapter_GetGPSInfoReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DEVICE_ID = "";

  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_ISO_LANGUAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String device_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String iso_language;

  public GetGPSInfoReq(String device_id, String app_id, String iso_language) {
    this(device_id, app_id, iso_language, ByteString.EMPTY);
  }

  public GetGPSInfoReq(String device_id, String app_id, String iso_language,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_id = device_id;
    this.app_id = app_id;
    this.iso_language = iso_language;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device_id = device_id;
    builder.app_id = app_id;
    builder.iso_language = iso_language;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", device_id=").append(device_id);
    // Optional fields appear only when set, e.g. GetGPSInfoReq{device_id=a, iso_language=en};
    // device_id always comes first, so the leading comma and space can be replaced.
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (iso_language != null) builder.append(", iso_language=").append(iso_language);
    return builder.replace(0, 2, "GetGPSInfoReq{").append('}').toString();
  }

  @Override
  public int hashCode() {
    // The hash is computed once into the inherited hashCode field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + device_id.hashCode();
      // A null optional field contributes 0, so with unknown-field hash u, device_id "a" (97),
      // app_id null and iso_language "b" (98), the result is u*50653 + 97*1369 + 0*37 + 98 =
      // u*50653 + 132891.
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (iso_language != null ? iso_language.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GetGPSInfoReq)) return false;
    GetGPSInfoReq o1 = (GetGPSInfoReq) o;
    return unknownFields().equals(o1.unknownFields())
        && device_id.equals(o1.device_id)
        && Internal.equals(app_id, o1.app_id)
        && Internal.equals(iso_language, o1.iso_language);
  }


  public static final class Builder extends Message.Builder<GetGPSInfoReq, Builder> {
    public String device_id;

    public String app_id;

    public String iso_language;

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder iso_language(String iso_language) {
      this.iso_language = iso_language;
      return this;
    }

    @Override
    public GetGPSInfoReq build() {
      // Only device_id is checked; unset optional fields stay null rather than taking
      // DEFAULT_APP_ID or DEFAULT_ISO_LANGUAGE.
      if (device_id == null) {
        throw Internal.missingRequiredFields(device_id, "device_id");
      }
      return new GetGPSInfoReq(device_id, app_id, iso_language, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetGPSInfoReq extends ProtoAdapter<GetGPSInfoReq> {
    public ProtoAdapter_GetGPSInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGPSInfoReq.class);
    }

    @Override
    public int encodedSize(GetGPSInfoReq value) {
      // Null fields add 0, so device_id "abc" with iso_language "en" costs 5 + 0 + 4 = 9 bytes,
      // and encode must produce exactly that many.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.iso_language)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGPSInfoReq value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.iso_language);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGPSInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag returns -1. A repeated tag keeps its last value, and other tags are
      // kept as unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      // build() afterwards rejects input that never carried tag 1.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGPSInfoReq redact(GetGPSInfoReq value) {
      // No field is marked redacted, so all three strings survive and only unknown fields are
      // removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
