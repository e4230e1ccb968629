/*
 * Defines an immutable protobuf request that carries device, install and app identifiers plus
 * optional locale, permission, restriction and network details. It comes with a mutable Builder
 * and a ProtoAdapter that converts it to and from the wire format. Instances are made either
 * directly through the constructors or by setting Builder fields and calling build(), which
 * refuses to proceed unless tags 1 to 3 are set. The adapter's encode and encodedSize walk the
 * same fifteen tags, and decode feeds each value it reads into a Builder before building.
 * Unrecognised tags and enum numbers with no matching constant are kept as unknown-field bytes, so
 * re-encoding a decoded message carries them through.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import i0.ByteString;

import java.io.IOException;

public final class SettingsReq extends Message<SettingsReq, SettingsReq.Builder> {
  /**
   * Shared adapter passed to every instance through super(ADAPTER, ...), so each message encodes
   * itself with the tag layout defined below.
   */
  public static final ProtoAdapter<SettingsReq> ADAPTER = new ProtoAdapter_SettingsReq();

  private static final long serialVersionUID = 0L;

  public static final PermissionStatus DEFAULT_PERMISSION_STATUS = PermissionStatus.EAndroidOK;

  public static final SystemLocationMode DEFAULT_SYSTEM_LOCATION_MODE = SystemLocationMode.SystemLocationMode_Unknown;

  public static final RestrictedMode DEFAULT_RESTRICTED_MODE = RestrictedMode.RestrictedModeUnknown;

  public static final Boolean DEFAULT_STRICT_RESTRICTED_MODE = false;

  public static final String DEFAULT_IP = "";

  public static final Long DEFAULT_LOCATION_MODE = 0L;

  public static final String DEFAULT_PORT = "";

  public static final String DEFAULT_DEVICE_ID = "";

  public static final String DEFAULT_INSTALL_ID = "";

  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_MCCMNC = "";

  public static final String DEFAULT_SYSTEM_REGION = "";

  public static final String DEFAULT_SYSTEM_LANGUAGE = "";

  public static final String DEFAULT_LOCALE = "";

  public static final String DEFAULT_USER_ID = "";

  /**
   * Required identifier at tag 1; build() throws if it is null, and equals and hashCode call
   * methods on it directly, so an instance made through the public constructors also needs a
   * non-null value here.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String device_id;

  /**
   * Required at tag 2; same null rule as device_id.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String install_id;

  /**
   * Required at tag 3; same null rule as device_id.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String app_id;

  /**
   * Optional enum at tag 4, where null means absent on the wire; when decoding meets a number with
   * no matching constant, this stays null and the raw number goes into the unknown fields instead.
   */
  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.PermissionStatus#ADAPTER"
  )
  public final PermissionStatus permission_status;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mccmnc;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String system_region;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String system_language;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locale;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  /**
   * Tag 11; no field uses tag 10, so a tag-10 entry in incoming bytes is kept as an unknown field
   * rather than dropped.
   */
  @WireField(
      tag = 11,
      adapter = "com.fenrivel.novel.pbrpc.SystemLocationMode#ADAPTER"
  )
  public final SystemLocationMode system_location_mode;

  @WireField(
      tag = 12,
      adapter = "com.fenrivel.novel.pbrpc.RestrictedMode#ADAPTER"
  )
  public final RestrictedMode restricted_mode;

  /**
   * Boxed so that null (not sent) stays distinct from an explicit false.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean strict_restricted_mode;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ip;

  /**
   * Encoded as a signed 64-bit varint, so a negative value takes ten bytes on the wire while small
   * positive values take one or two.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long location_mode;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String port;

  /**
   * Convenience form with no unknown fields; unlike Builder.build() it does not check that the
   * three required identifiers are non-null.
   */
  public SettingsReq(String device_id, String install_id, String app_id,
      PermissionStatus permission_status, String mccmnc, String system_region,
      String system_language, String locale, String user_id,
      SystemLocationMode system_location_mode, RestrictedMode restricted_mode,
      Boolean strict_restricted_mode, String ip, Long location_mode, String port) {
    this(device_id, install_id, app_id, permission_status, mccmnc, system_region, system_language, locale, user_id, system_location_mode, restricted_mode, strict_restricted_mode, ip, location_mode, port, ByteString.EMPTY);
  }

  /**
   * Main constructor; unknownFields holds the bytes of tags this class does not model, which
   * encode appends after the known fields.
   */
  public SettingsReq(String device_id, String install_id, String app_id,
      PermissionStatus permission_status, String mccmnc, String system_region,
      String system_language, String locale, String user_id,
      SystemLocationMode system_location_mode, RestrictedMode restricted_mode,
      Boolean strict_restricted_mode, String ip, Long location_mode, String port,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_id = device_id;
    this.install_id = install_id;
    this.app_id = app_id;
    this.permission_status = permission_status;
    this.mccmnc = mccmnc;
    this.system_region = system_region;
    this.system_language = system_language;
    this.locale = locale;
    this.user_id = user_id;
    this.system_location_mode = system_location_mode;
    this.restricted_mode = restricted_mode;
    this.strict_restricted_mode = strict_restricted_mode;
    this.ip = ip;
    this.location_mode = location_mode;
    this.port = port;
  }

  /**
   * Copies every field and the unknown fields into a fresh Builder, so editing the builder and
   * rebuilding leaves this message unchanged; redact depends on this copy.
   */
  @Override
  public SettingsReq.Builder newBuilder() {
    SettingsReq.Builder builder = new SettingsReq.Builder();
    builder.device_id = device_id;
    builder.install_id = install_id;
    builder.app_id = app_id;
    builder.permission_status = permission_status;
    builder.mccmnc = mccmnc;
    builder.system_region = system_region;
    builder.system_language = system_language;
    builder.locale = locale;
    builder.user_id = user_id;
    builder.system_location_mode = system_location_mode;
    builder.restricted_mode = restricted_mode;
    builder.strict_restricted_mode = strict_restricted_mode;
    builder.ip = ip;
    builder.location_mode = location_mode;
    builder.port = port;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SettingsReq)) return false;
    SettingsReq o = (SettingsReq) other;
    // Compares unknown fields first, then the three required fields with plain equals, which
    // assumes they are non-null, then the optional ones with Internal.equals, under which two
    // nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && device_id.equals(o.device_id)
        && install_id.equals(o.install_id)
        && app_id.equals(o.app_id)
        && Internal.equals(permission_status, o.permission_status)
        && Internal.equals(mccmnc, o.mccmnc)
        && Internal.equals(system_region, o.system_region)
        && Internal.equals(system_language, o.system_language)
        && Internal.equals(locale, o.locale)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(system_location_mode, o.system_location_mode)
        && Internal.equals(restricted_mode, o.restricted_mode)
        && Internal.equals(strict_restricted_mode, o.strict_restricted_mode)
        && Internal.equals(ip, o.ip)
        && Internal.equals(location_mode, o.location_mode)
        && Internal.equals(port, o.port);
  }

  @Override
  public int hashCode() {
    // Reuses the value cached in the inherited hashCode field; 0 means not yet computed, so a
    // message whose hash really works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Folds fields in as result = result * 37 + fieldHash in a fixed order, with null optionals
      // adding 0, so messages equal under equals always get the same hash.
      result = unknownFields().hashCode();result = result * 37 + device_id.hashCode();
      result = result * 37 + install_id.hashCode();
      result = result * 37 + app_id.hashCode();
      result = result * 37 + (permission_status != null ? permission_status.hashCode() : 0);
      result = result * 37 + (mccmnc != null ? mccmnc.hashCode() : 0);
      result = result * 37 + (system_region != null ? system_region.hashCode() : 0);
      result = result * 37 + (system_language != null ? system_language.hashCode() : 0);
      result = result * 37 + (locale != null ? locale.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (system_location_mode != null ? system_location_mode.hashCode() : 0);
      result = result * 37 + (restricted_mode != null ? restricted_mode.hashCode() : 0);
      result = result * 37 + (strict_restricted_mode != null ? strict_restricted_mode.hashCode() : 0);
      result = result * 37 + (ip != null ? ip.hashCode() : 0);
      result = result * 37 + (location_mode != null ? location_mode.hashCode() : 0);
      result = result * 37 + (port != null ? port.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every piece starts with ", " so no first-item check is needed; the final replace swaps the
    // leading two characters for the class prefix.
    builder.append(", device_id=").append(device_id);
    builder.append(", install_id=").append(install_id);
    builder.append(", app_id=").append(app_id);
    // Optional fields are printed only when set, so absent ones do not appear in the output at
    // all.
    if (permission_status != null) builder.append(", permission_status=").append(permission_status);
    if (mccmnc != null) builder.append(", mccmnc=").append(mccmnc);
    if (system_region != null) builder.append(", system_region=").append(system_region);
    if (system_language != null) builder.append(", system_language=").append(system_language);
    if (locale != null) builder.append(", locale=").append(locale);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (system_location_mode != null) builder.append(", system_location_mode=").append(system_location_mode);
    if (restricted_mode != null) builder.append(", restricted_mode=").append(restricted_mode);
    if (strict_restricted_mode != null) builder.append(", strict_restricted_mode=").append(strict_restricted_mode);
    if (ip != null) builder.append(", ip=").append(ip);
    if (location_mode != null) builder.append(", location_mode=").append(location_mode);
    if (port != null) builder.append(", port=").append(port);
    // Example: with only the required fields set to a, b and c, the buffer ", device_id=a,
    // install_id=b, app_id=c" becomes "SettingsReq{device_id=a, install_id=b, app_id=c}".
    return builder.replace(0, 2, "SettingsReq{").append('}').toString();
  }

  /**
   * Mutable collector of field values; the public fields may be set directly or through the
   * chaining setters, each of which returns this same builder.
   */
  public static final class Builder extends Message.Builder<SettingsReq, SettingsReq.Builder> {
    public String device_id;

    public String install_id;

    public String app_id;

    public PermissionStatus permission_status;

    public String mccmnc;

    public String system_region;

    public String system_language;

    public String locale;

    public String user_id;

    public SystemLocationMode system_location_mode;

    public RestrictedMode restricted_mode;

    public Boolean strict_restricted_mode;

    public String ip;

    public Long location_mode;

    public String port;

    public Builder() {
    }

    public SettingsReq.Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public SettingsReq.Builder install_id(String install_id) {
      this.install_id = install_id;
      return this;
    }

    public SettingsReq.Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    public SettingsReq.Builder permission_status(PermissionStatus permission_status) {
      this.permission_status = permission_status;
      return this;
    }

    public SettingsReq.Builder mccmnc(String mccmnc) {
      this.mccmnc = mccmnc;
      return this;
    }

    public SettingsReq.Builder system_region(String system_region) {
      this.system_region = system_region;
      return this;
    }

    public SettingsReq.Builder system_language(String system_language) {
      this.system_language = system_language;
      return this;
    }

    public SettingsReq.Builder locale(String locale) {
      this.locale = locale;
      return this;
    }

    public SettingsReq.Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public SettingsReq.Builder system_location_mode(SystemLocationMode system_location_mode) {
      this.system_location_mode = system_location_mode;
      return this;
    }

    public SettingsReq.Builder restricted_mode(RestrictedMode restricted_mode) {
      this.restricted_mode = restricted_mode;
      return this;
    }

    public SettingsReq.Builder strict_restricted_mode(Boolean strict_restricted_mode) {
      this.strict_restricted_mode = strict_restricted_mode;
      return this;
    }

    public SettingsReq.Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    public SettingsReq.Builder location_mode(Long location_mode) {
      this.location_mode = location_mode;
      return this;
    }

    public SettingsReq.Builder port(String port) {
      this.port = port;
      return this;
    }

    @Override
    public SettingsReq build() {
      // Only the three required identifiers are checked here; every other field may stay null.
      if (device_id == null
          || install_id == null
          || app_id == null) {
        // Builds the exception naming only the fields whose values are null, for example just
        // install_id when that one alone is missing.
        throw Internal.missingRequiredFields(device_id, "device_id",
            install_id, "install_id",
            app_id, "app_id");
      }
      // Hands over the collected unknown fields so they survive a decode, build and encode round
      // trip.
      return new SettingsReq(device_id, install_id, app_id, permission_status, mccmnc, system_region, system_language, locale, user_id, system_location_mode, restricted_mode, strict_restricted_mode, ip, location_mode, port, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SettingsReq extends ProtoAdapter<SettingsReq> {
    public ProtoAdapter_SettingsReq() {
      // Length-delimited encoding means that when this message is nested in another, it is written
      // with a byte-length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, SettingsReq.class);
    }

    @Override
    public int encodedSize(SettingsReq value) {
      // Must cover exactly the tags and values that encode writes, or a length prefix computed
      // from it would not match the bytes; null fields contribute 0 because encodedSizeWithTag
      // skips absent values.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.install_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.app_id)
          + PermissionStatus.ADAPTER.encodedSizeWithTag(4, value.permission_status)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.mccmnc)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.system_region)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.system_language)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.locale)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.user_id)
          + SystemLocationMode.ADAPTER.encodedSizeWithTag(11, value.system_location_mode)
          + RestrictedMode.ADAPTER.encodedSizeWithTag(12, value.restricted_mode)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.strict_restricted_mode)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.ip)
          + ProtoAdapter.INT64.encodedSizeWithTag(15, value.location_mode)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.port)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SettingsReq value) throws IOException {
      // Writes the known fields in tag order, skipping nulls, then appends the stored unknown
      // bytes unchanged; a new field needs matching lines here, in encodedSize and in decode.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.install_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.app_id);
      PermissionStatus.ADAPTER.encodeWithTag(writer, 4, value.permission_status);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mccmnc);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.system_region);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.system_language);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.locale);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.user_id);
      SystemLocationMode.ADAPTER.encodeWithTag(writer, 11, value.system_location_mode);
      RestrictedMode.ADAPTER.encodeWithTag(writer, 12, value.restricted_mode);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.strict_restricted_mode);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.ip);
      ProtoAdapter.INT64.encodeWithTag(writer, 15, value.location_mode);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.port);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SettingsReq decode(ProtoReader reader) throws IOException {
      SettingsReq.Builder builder = new SettingsReq.Builder();
      // The token marks where this message's bytes begin and must be handed to
      // endMessageAndGetUnknownFields once the loop ends.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up; a tag seen twice calls the same
      // setter again, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.device_id(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.install_id(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.app_id(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 4: {
            try {
              builder.permission_status(PermissionStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number with no matching constant leaves permission_status unset and records the
              // raw number as a varint unknown field under tag 4, so re-encoding still sends it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: {
            builder.mccmnc(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 6: {
            builder.system_region(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 7: {
            builder.system_language(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 8: {
            builder.locale(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 9: {
            builder.user_id(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 11: {
            try {
              builder.system_location_mode(SystemLocationMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same fallback as tag 4, keeping the raw number under tag 11.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 12: {
            try {
              builder.restricted_mode(RestrictedMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Same fallback as tag 4, keeping the raw number under tag 12.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 13: {
            builder.strict_restricted_mode(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 14: {
            builder.ip(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 15: {
            builder.location_mode(ProtoAdapter.INT64.decode(reader));
            break;
          }
          case 16: {
            builder.port(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // Any tag not listed, including 10, is read and retained by the reader as an unknown
            // field.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches everything readUnknownField retained during the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Throws if any of tags 1 to 3 never appeared, so incoming bytes without a required
      // identifier fail to decode.
      return builder.build();
    }

    @Override
    public SettingsReq redact(SettingsReq value) {
      // Keeps every known field, since none is marked redacted, and drops only the unknown bytes;
      // build() checks the required fields again.
      SettingsReq.Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
