/*
 * Defines an immutable protobuf message of fourteen optional fields at tags 1 to 14: three int64s,
 * six int32s, four strings and one bool. Any unrecognised fields are kept as raw bytes. The nested
 * adapter encodes the fields in ascending tag order and then appends the unknown bytes. When
 * reading, it collects each tag into a Builder and calls build(). newBuilder() copies a message
 * back into a Builder for modification, and build() snapshots the builder's fields together with
 * its collected unknown bytes. equals and hashCode cover all fourteen fields plus the unknown
 * bytes. toString lists only the fields that are not null.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import common.text.builder.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class PendingUninstallTrack extends Message<PendingUninstallTrack, PendingUninstallTrack.Builder> {
  /**
   * The single adapter instance; every constructor passes it to the Message superclass.
   */
  public static final ProtoAdapter<PendingUninstallTrack> ADAPTER = new ProtoAdapter_PendingUninstallTrack();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ID = 0L;

  public static final Long DEFAULT_USER_ID = 0L;

  public static final Long DEFAULT_DEVICE_ID = 0L;

  public static final Integer DEFAULT_APP_ID = 0;

  public static final Integer DEFAULT_APP_VERSION = 0;

  public static final String DEFAULT_APP_PLATFORM = "";

  public static final String DEFAULT_TOKEN = "";

  /**
   * The constructors never apply these defaults, so unset fields remain null. Note that two
   * defaults are not zero-like: token_enabled is TRUE and status is 1.
   */
  public static final Boolean DEFAULT_TOKEN_ENABLED = Boolean.TRUE;

  public static final String DEFAULT_LANGUAGE = "";

  public static final String DEFAULT_REGION = "";

  public static final Integer DEFAULT_STATUS = 1;

  public static final Integer DEFAULT_PARTITION = 0;

  /**
   * The two time fields are int32 on the wire, so each holds only values in the signed 32-bit
   * range.
   */
  public static final Integer DEFAULT_CREATE_TIME = 0;

  public static final Integer DEFAULT_MODIFY_TIME = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long user_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long device_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer app_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer app_version;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_platform;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean token_enabled;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String language;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String region;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer partition;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer create_time;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer modify_time;

  public PendingUninstallTrack(Long id, Long user_id, Long device_id, Integer app_id,
      Integer app_version, String app_platform, String token, Boolean token_enabled,
      String language, String region, Integer status, Integer partition, Integer create_time,
      Integer modify_time) {
    // Passing no unknown-field bytes means the resulting message has none.
    this(id, user_id, device_id, app_id, app_version, app_platform, token, token_enabled, language, region, status, partition, create_time, modify_time, ByteString.EMPTY);
  }

  public PendingUninstallTrack(Long id, Long user_id, Long device_id, Integer app_id,
      Integer app_version, String app_platform, String token, Boolean token_enabled,
      String language, String region, Integer status, Integer partition, Integer create_time,
      Integer modify_time, ByteString unknownFields) {
    // Values are stored exactly as passed; nulls are allowed and mean the field is absent.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.user_id = user_id;
    this.device_id = device_id;
    this.app_id = app_id;
    this.app_version = app_version;
    this.app_platform = app_platform;
    this.token = token;
    this.token_enabled = token_enabled;
    this.language = language;
    this.region = region;
    this.status = status;
    this.partition = partition;
    this.create_time = create_time;
    this.modify_time = modify_time;
  }

  @Override
  public Builder newBuilder() {
    // All fourteen fields and the unknown bytes are copied, so calling build() on an unchanged
    // builder gives a message equal to this one.
    Builder builder = new Builder();
    builder.id = id;
    builder.user_id = user_id;
    builder.device_id = device_id;
    builder.app_id = app_id;
    builder.app_version = app_version;
    builder.app_platform = app_platform;
    builder.token = token;
    builder.token_enabled = token_enabled;
    builder.language = language;
    builder.region = region;
    builder.status = status;
    builder.partition = partition;
    builder.create_time = create_time;
    builder.modify_time = modify_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PendingUninstallTrack)) return false;
    PendingUninstallTrack o = (PendingUninstallTrack) other;
    // The unknown bytes are compared first, and each field is then checked in a null-tolerant way,
    // so two absent values count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(device_id, o.device_id)
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(app_version, o.app_version)
        && Internal.equals(app_platform, o.app_platform)
        && Internal.equals(token, o.token)
        && Internal.equals(token_enabled, o.token_enabled)
        && Internal.equals(language, o.language)
        && Internal.equals(region, o.region)
        && Internal.equals(status, o.status)
        && Internal.equals(partition, o.partition)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(modify_time, o.modify_time);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed; if the combined
    // hash happens to be 0, it is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result*37 plus that field's hash, with null adding 0. Example: if
      // the unknown-byte hash is h and id is 2, the value after this line is h*37+2.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (app_version != null ? app_version.hashCode() : 0);
      result = result * 37 + (app_platform != null ? app_platform.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (token_enabled != null ? token_enabled.hashCode() : 0);
      result = result * 37 + (language != null ? language.hashCode() : 0);
      result = result * 37 + (region != null ? region.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (partition != null ? partition.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (modify_time != null ? modify_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are listed, each preceded by ", ", in tag order; the token string is
    // included as it is.
    if (id != null) builder.append(", id=").append(id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (device_id != null) builder.append(", device_id=").append(device_id);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (app_version != null) builder.append(", app_version=").append(app_version);
    if (app_platform != null) builder.append(", app_platform=").append(app_platform);
    if (token != null) builder.append(", token=").append(token);
    if (token_enabled != null) builder.append(", token_enabled=").append(token_enabled);
    if (language != null) builder.append(", language=").append(language);
    if (region != null) builder.append(", region=").append(region);
    if (status != null) builder.append(", status=").append(status);
    if (partition != null) builder.append(", partition=").append(partition);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (modify_time != null) builder.append(", modify_time=").append(modify_time);
    return FieldUtils.wrapFields(builder, 0, 2, "PendingUninstallTrack{", '}');
  }

  public static final class Builder extends Message.Builder<PendingUninstallTrack, Builder> {
    public Long id;

    public Long user_id;

    public Long device_id;

    public Integer app_id;

    public Integer app_version;

    public String app_platform;

    public String token;

    public Boolean token_enabled;

    public String language;

    public String region;

    public Integer status;

    public Integer partition;

    public Integer create_time;

    public Integer modify_time;

    /**
     * A new builder starts with every field null and no unknown fields.
     */
    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder device_id(Long device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder app_version(Integer app_version) {
      this.app_version = app_version;
      return this;
    }

    public Builder app_platform(String app_platform) {
      this.app_platform = app_platform;
      return this;
    }

    /**
     * Like the other setters, this overwrites the field and returns the same builder so calls can
     * be chained.
     */
    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder token_enabled(Boolean token_enabled) {
      this.token_enabled = token_enabled;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    public Builder region(String region) {
      this.region = region;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder partition(Integer partition) {
      this.partition = partition;
      return this;
    }

    public Builder create_time(Integer create_time) {
      this.create_time = create_time;
      return this;
    }

    public Builder modify_time(Integer modify_time) {
      this.modify_time = modify_time;
      return this;
    }

    @Override
    public PendingUninstallTrack build() {
      // The builder is not reset, so it can be changed and built again to produce another message.
      return new PendingUninstallTrack(id, user_id, device_id, app_id, app_version, app_platform, token, token_enabled, language, region, status, partition, create_time, modify_time, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_PendingUninstallTrack extends ProtoAdapter<PendingUninstallTrack> {
    public ProtoAdapter_PendingUninstallTrack() {
      super(FieldEncoding.LENGTH_DELIMITED, PendingUninstallTrack.class);
    }

    @Override
    public int encodedSize(PendingUninstallTrack value) {
      // The sum must equal the byte count that encode writes. Null fields contribute 0. A negative
      // int32 such as app_id -1 costs 10 value bytes, because protobuf sign-extends it to a 64-bit
      // varint.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.user_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.device_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.app_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.app_version)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.app_platform)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.token_enabled)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.language)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.region)
          + ProtoAdapter.INT32.encodedSizeWithTag(11, value.status)
          + ProtoAdapter.INT32.encodedSizeWithTag(12, value.partition)
          + ProtoAdapter.INT32.encodedSizeWithTag(13, value.create_time)
          + ProtoAdapter.INT32.encodedSizeWithTag(14, value.modify_time)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PendingUninstallTrack value) throws IOException {
      // Fields are written in ascending tag order; a null field writes nothing, so decoding it
      // gives null back rather than a default.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.user_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.device_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.app_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.app_version);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.app_platform);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.token_enabled);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.language);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.region);
      ProtoAdapter.INT32.encodeWithTag(writer, 11, value.status);
      ProtoAdapter.INT32.encodeWithTag(writer, 12, value.partition);
      ProtoAdapter.INT32.encodeWithTag(writer, 13, value.create_time);
      ProtoAdapter.INT32.encodeWithTag(writer, 14, value.modify_time);
      // Appending the unknown bytes last lets fields this class does not recognise survive a
      // decode followed by an encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PendingUninstallTrack decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This local name token holds the reader's position marker and must be handed to
      // endMessageAndGetUnknownFields; it is unrelated to the token message field.
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message. Tags may arrive in any
      // order, and a repeated tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.device_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.app_version(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.app_platform(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.token_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.language(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.region(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 12: builder.partition(ProtoAdapter.INT32.decode(reader)); break;
          case 13: builder.create_time(ProtoAdapter.INT32.decode(reader)); break;
          case 14: builder.modify_time(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags outside 1 to 14 are skipped here, but the reader keeps their bytes so they can
            // be attached as unknown fields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Reading the unknown fields closes the message scope opened by beginMessage, so this call
      // has to come after the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PendingUninstallTrack redact(PendingUninstallTrack value) {
      Builder builder = value.newBuilder();
      // Redaction removes only the unknown bytes; every known field, including token, is copied
      // unchanged into the result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
