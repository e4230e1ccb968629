/*
 * Holds a user's resident location as an immutable Wire protobuf message, with required latitude,
 * longitude and city_id and an optional per value; unlike ReqPlace, latitude is tag 1 and
 * longitude tag 2. The Builder's build() rejects any missing required field. The adapter decodes
 * tags 1 to 4 into a Builder before calling it, and keeps other tags as unknown bytes that encode
 * writes after the known fields.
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

/**
 * 用户的常居地数据
 */
public final class ResidentInfo extends Message<ResidentInfo, ResidentInfo.Builder> {
  public static final ProtoAdapter<ResidentInfo> ADAPTER = new ProtoAdapter_ResidentInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied in this class; an absent value stays null.
   */
  public static final Double DEFAULT_LATITUDE = 0.0;

  public static final Double DEFAULT_LONGITUDE = 0.0;

  public static final Long DEFAULT_CITY_ID = 0L;

  public static final Double DEFAULT_PER = 0.0;

  /**
   * 纬度
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED
  )
  public final Double latitude;

  /**
   * 经度
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED
  )
  public final Double longitude;

  /**
   * 经纬度所属地市code
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long city_id;

  /**
   * 该用户在本地市的常驻率
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double per;

  /**
   * Neither constructor checks the three required fields, yet equals and hashCode dereference them
   * directly, so they rely on non-null values such as those build() guarantees.
   */
  public ResidentInfo(Double latitude, Double longitude, Long city_id, Double per) {
    this(latitude, longitude, city_id, per, ByteString.EMPTY);
  }

  public ResidentInfo(Double latitude, Double longitude, Long city_id, Double per,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latitude = latitude;
    this.longitude = longitude;
    this.city_id = city_id;
    this.per = per;
  }

  /**
   * Copies all four fields plus the unknown bytes, so a modified copy can be built without
   * affecting this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latitude = latitude;
    builder.longitude = longitude;
    builder.city_id = city_id;
    builder.per = per;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The three required fields use plain equals and per uses null-tolerant Internal.equals. Unknown
   * bytes take part, so two messages with equal fields but different extra tags are unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResidentInfo)) return false;
    ResidentInfo o = (ResidentInfo) other;
    return unknownFields().equals(o.unknownFields())
        && latitude.equals(o.latitude)
        && longitude.equals(o.longitude)
        && city_id.equals(o.city_id)
        && Internal.equals(per, o.per);
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed. It starts from the
   * unknown-bytes hash and applies result*37 + fieldHash for each field in tag order, with an
   * absent per adding 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + latitude.hashCode();
      result = result * 37 + longitude.hashCode();
      result = result * 37 + city_id.hashCode();
      result = result * 37 + (per != null ? per.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * The three required fields are always printed; per is printed only when set.
   */
  @Override
  public String toString() {
    StringBuilder builder = FieldUtils.builderOf(", latitude=");
    builder.append(latitude);
    builder.append(", longitude=").append(longitude);
    builder.append(", city_id=").append(city_id);
    if (per != null) builder.append(", per=").append(per);
    // Replaces the leading ", " with the type name and closes the braces
    return FieldUtils.wrapFields(builder, 0, 2, "ResidentInfo{", '}');
  }

  /**
   * Setters overwrite earlier values and return the builder for chaining; required fields are
   * checked only in build().
   */
  public static final class Builder extends Message.Builder<ResidentInfo, Builder> {
    public Double latitude;

    public Double longitude;

    public Long city_id;

    public Double per;

    public Builder() {
    }

    /**
     * 纬度
     */
    public Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    /**
     * 经度
     */
    public Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    /**
     * 经纬度所属地市code
     */
    public Builder city_id(Long city_id) {
      this.city_id = city_id;
      return this;
    }

    /**
     * 该用户在本地市的常驻率
     */
    public Builder per(Double per) {
      this.per = per;
      return this;
    }

    @Override
    public ResidentInfo build() {
      // Any single null triggers the exception, which lists only the missing names, for example
      // just "city_id" when both coordinates are set.
      if (latitude == null
          || longitude == null
          || city_id == null) {
        throw Internal.missingRequiredFields(latitude, "latitude",
            longitude, "longitude",
            city_id, "city_id");
      }
      return new ResidentInfo(latitude, longitude, city_id, per, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ResidentInfo extends ProtoAdapter<ResidentInfo> {
    public ProtoAdapter_ResidentInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ResidentInfo.class);
    }

    /**
     * Each coordinate costs a one-byte key plus 8 bytes, giving 9 each. city_id costs a key byte
     * plus its varint, for example 2 bytes for 300 or 10 for any negative value, and a null per
     * adds 0.
     */
    @Override
    public int encodedSize(ResidentInfo value) {
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.city_id)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.per)
          + value.unknownFields().size();
    }

    /**
     * Writes in tag order followed by the unknown bytes; this must match what encodedSize counts.
     */
    @Override
    public void encode(ProtoWriter writer, ResidentInfo value) throws IOException {
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.city_id);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.per);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Tags may come in any order, and a repeated tag keeps its last value. Unknown tags are
     * buffered into unknownFields, and build() throws after the full read if any required field
     * never arrived.
     */
    @Override
    public ResidentInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.latitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.longitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: builder.city_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.per(ProtoAdapter.DOUBLE.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Drops only the unknown bytes; no field is marked as redacted, so the coordinates, city_id
     * and per all survive.
     */
    @Override
    public ResidentInfo redact(ResidentInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
