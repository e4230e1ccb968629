/*
 * Defines the immutable Wire protobuf request message with nine fields, where app_id is required
 * and the rest may be null. Instances are made through Builder, whose build() rejects a missing
 * app_id, or through the public constructors. ProtoAdapter_GetLocationReq turns the message into
 * bytes and back. Decoding fills a Builder tag by tag, keeps unrecognised tags and unknown KeyType
 * numbers as unknown fields, and then calls build(), so the required-field check also applies to
 * decoded input. newBuilder() copies every field plus the unknown fields, so a builder started
 * from an instance rebuilds an equal message.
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

public final class GetLocationReq extends Message<GetLocationReq, GetLocationReq.Builder> {
  /**
   * A single shared adapter is handed to every instance through super(ADAPTER, ...), so all
   * encoding and decoding of this type goes through ProtoAdapter_GetLocationReq.
   */
  public static final ProtoAdapter<GetLocationReq> ADAPTER = new ProtoAdapter_GetLocationReq();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are never applied by the constructors, Builder or decoder, so a field
   * that is absent on the wire stays null rather than taking this value.
   */
  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_DEVICE_ID = "";

  public static final String DEFAULT_USER_ID = "";

  /**
   * This is the proto default for key_type; a decoded message without tag 4 still has a null
   * key_type.
   */
  public static final KeyType DEFAULT_KEY_TYPE = KeyType.Device;

  public static final String DEFAULT_IP = "";

  public static final String DEFAULT_ISO_LANGUAGE = "";

  public static final String DEFAULT_WORLD_VIEW = "";

  public static final Boolean DEFAULT_LATEST_ADMIN_VERSION = false;

  public static final String DEFAULT_ADMIN_VERSION = "";

  /**
   * app_id is the only REQUIRED field. Builder.build() throws when it is null, and both equals()
   * and hashCode() dereference it without a null check.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String app_id;

  /**
   * Tags 2 to 9 are optional: null means the field is absent, and the adapter neither writes nor
   * counts it.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.KeyType#ADAPTER"
  )
  public final KeyType key_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ip;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String iso_language;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String world_view;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean latest_admin_version;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String admin_version;

  /**
   * Starts with no unknown fields, so encoding the result writes only tags 1 to 9.
   */
  public GetLocationReq(String app_id, String device_id, String user_id, KeyType key_type, String ip, String iso_language, String world_view, Boolean latest_admin_version, String admin_version) {
    this(app_id, device_id, user_id, key_type, ip, iso_language, world_view, latest_admin_version, admin_version, ByteString.EMPTY);
  }

  /**
   * Stores the arguments as given without validation; only Builder.build() enforces a non-null
   * app_id.
   */
  public GetLocationReq(String app_id, String device_id, String user_id, KeyType key_type, String ip, String iso_language, String world_view, Boolean latest_admin_version, String admin_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.device_id = device_id;
    this.user_id = user_id;
    this.key_type = key_type;
    this.ip = ip;
    this.iso_language = iso_language;
    this.world_view = world_view;
    this.latest_admin_version = latest_admin_version;
    this.admin_version = admin_version;
  }

  /**
   * Copies all nine fields and the unknown fields, so newBuilder().build() equals the original and
   * re-encodes to the same bytes.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.device_id = device_id;
    builder.user_id = user_id;
    builder.key_type = key_type;
    builder.ip = ip;
    builder.iso_language = iso_language;
    builder.world_view = world_view;
    builder.latest_admin_version = latest_admin_version;
    builder.admin_version = admin_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLocationReq)) return false;
    GetLocationReq o = (GetLocationReq) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal. The other fields use the null-safe
    // Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && app_id.equals(o.app_id)
        && Internal.equals(device_id, o.device_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(key_type, o.key_type)
        && Internal.equals(ip, o.ip)
        && Internal.equals(iso_language, o.iso_language)
        && Internal.equals(world_view, o.world_view)
        && Internal.equals(latest_admin_version, o.latest_admin_version)
        && Internal.equals(admin_version, o.admin_version);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. It is
    // built as result*37 plus each field's hash, with 0 for a null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + app_id.hashCode();
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (key_type != null ? key_type.hashCode() : 0);
      result = result * 37 + (ip != null ? ip.hashCode() : 0);
      result = result * 37 + (iso_language != null ? iso_language.hashCode() : 0);
      result = result * 37 + (world_view != null ? world_view.hashCode() : 0);
      result = result * 37 + (latest_admin_version != null ? latest_admin_version.hashCode() : 0);
      result = result * 37 + (admin_version != null ? admin_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", " and replace(0, 2, ...) later swaps the first separator for the
    // prefix; for example app_id "a" and ip "1" give "GetLocationReq{app_id=a, ip=1}".
    builder.append(", app_id=").append(app_id);
    if (device_id != null) builder.append(", device_id=").append(device_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (key_type != null) builder.append(", key_type=").append(key_type);
    if (ip != null) builder.append(", ip=").append(ip);
    if (iso_language != null) builder.append(", iso_language=").append(iso_language);
    if (world_view != null) builder.append(", world_view=").append(world_view);
    if (latest_admin_version != null) builder.append(", latest_admin_version=").append(latest_admin_version);
    if (admin_version != null) builder.append(", admin_version=").append(admin_version);
    return builder.replace(0, 2, "GetLocationReq{").append('}').toString();
  }

  /**
   * Fields are public and may be set directly or through the chained setters, each of which
   * returns this; nothing is checked until build().
   */
  public static final class Builder extends Message.Builder<GetLocationReq, Builder> {
    public String app_id;

    public String device_id;

    public String user_id;

    public KeyType key_type;

    public String ip;

    public String iso_language;

    public String world_view;

    public Boolean latest_admin_version;

    public String admin_version;

    public Builder() {
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder key_type(KeyType key_type) {
      this.key_type = key_type;
      return this;
    }

    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    public Builder iso_language(String iso_language) {
      this.iso_language = iso_language;
      return this;
    }

    public Builder world_view(String world_view) {
      this.world_view = world_view;
      return this;
    }

    public Builder latest_admin_version(Boolean latest_admin_version) {
      this.latest_admin_version = latest_admin_version;
      return this;
    }

    public Builder admin_version(String admin_version) {
      this.admin_version = admin_version;
      return this;
    }

    @Override
    public GetLocationReq build() {
      // Because decode() also ends in build(), bytes without tag 1 fail here instead of producing
      // a message with a null app_id.
      if (app_id == null) {
        throw Internal.missingRequiredFields(app_id, "app_id");
      }
      return new GetLocationReq(app_id, device_id, user_id, key_type, ip, iso_language, world_view, latest_admin_version, admin_version, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetLocationReq extends ProtoAdapter<GetLocationReq> {
    public ProtoAdapter_GetLocationReq() {
      // LENGTH_DELIMITED is how this message is framed when it is nested as a field inside another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, GetLocationReq.class);
    }

    @Override
    public int encodedSize(GetLocationReq value) {
      // This must add up to exactly the bytes that encode() writes, with the same tags and
      // adapters. encodedSizeWithTag returns 0 for a null value, and the raw unknown-field bytes
      // are added at the end.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id)
          + KeyType.ADAPTER.encodedSizeWithTag(4, value.key_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.ip)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.iso_language)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.world_view)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.latest_admin_version)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.admin_version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLocationReq value) throws IOException {
      // Known fields are written in tag order 1 to 9, and encodeWithTag writes nothing for a null
      // value.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
      KeyType.ADAPTER.encodeWithTag(writer, 4, value.key_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ip);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.iso_language);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.world_view);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.latest_admin_version);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.admin_version);
      // Unknown fields are appended after the known ones, so data from newer schema versions
      // survives a decode-and-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLocationReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message begins; endMessageAndGetUnknownFields needs the same
      // token to close it and collect the unknown fields.
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the message. If a tag repeats, its setter runs again
      // and the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            try {
              builder.key_type(KeyType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              // A number with no KeyType constant is not dropped. It is stored as an unknown
              // varint under tag 4, so key_type stays null but re-encoding writes the number back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.world_view(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.latest_admin_version(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.admin_version(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skips the value of an unrecognised tag and keeps it in the reader's unknown-field
            // buffer, which is collected at the end.
            reader.readUnknownField(tag);
          }
        }
      }
      // The unknown fields collected for this message are merged into the builder before build(),
      // which throws if tag 1 never appeared.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetLocationReq redact(GetLocationReq value) {
      // No field here is marked as redacted, so redaction only drops the unknown fields and keeps
      // every known value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
