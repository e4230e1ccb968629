/*
 * Holds a user record of six optional values (two 64-bit numbers and four strings) as an immutable
 * Wire protobuf message, with tags 1 through 8 fixed by the @WireField annotations. The nested
 * adapter turns instances into protobuf bytes and back: decode fills a Builder tag by tag and
 * build() creates the instance, while newBuilder() copies an instance back into a Builder for
 * changes. Bytes under tags the adapter does not know are kept as unknown fields and carried
 * through newBuilder, equals, hashCode and re-encoding. Any field change has to be repeated in the
 * constructor, newBuilder, equals, hashCode, toString, the adapter's encodedSize, encode and
 * decode, and the Builder.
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

public final class OriginGpsInfo extends Message<OriginGpsInfo, OriginGpsInfo.Builder> {
  /**
   * Shared codec for this type; every constructor hands it to the Message superclass.
   */
  public static final ProtoAdapter<OriginGpsInfo> ADAPTER = new ProtoAdapter_OriginGpsInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build() nor decode fills in these DEFAULT_ values, so a field absent from the input
   * bytes stays null rather than taking its default.
   */
  public static final String DEFAULT_COUNTRY = "";

  public static final String DEFAULT_PROVINCE = "";

  public static final String DEFAULT_CITY = "";

  public static final String DEFAULT_DISTRICT = "";

  public static final String DEFAULT_ADDRESS = "";

  public static final String DEFAULT_LONGITUDE = "";

  public static final String DEFAULT_LATITUDE = "";

  public static final Long DEFAULT_LOC_TIME = 0L;

  /**
   * 国家地区
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String country;

  /**
   * 省级
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String province;

  /**
   * 所在市级
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String city;

  /**
   * 县级区域
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String district;

  /**
   * 详细地址
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address;

  /**
   * 经度
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String longitude;

  /**
   * 纬度
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String latitude;

  /**
   * 定位信息时间戳
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long loc_time;

  /**
   * Convenience form for new messages: passes ByteString.EMPTY, so the instance carries no unknown
   * fields.
   */
  public OriginGpsInfo(String country, String province, String city, String district,
      String address, String longitude, String latitude, Long loc_time) {
    this(country, province, city, district, address, longitude, latitude, loc_time, ByteString.EMPTY);
  }

  public OriginGpsInfo(String country, String province, String city, String district,
      String address, String longitude, String latitude, Long loc_time,
      ByteString unknownFields) {
    // Arguments are stored as given, null included; a null field is skipped by the adapter when
    // encoding.
    super(ADAPTER, unknownFields);
    this.country = country;
    this.province = province;
    this.city = city;
    this.district = district;
    this.address = address;
    this.longitude = longitude;
    this.latitude = latitude;
    this.loc_time = loc_time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.country = country;
    builder.province = province;
    builder.city = city;
    builder.district = district;
    builder.address = address;
    builder.longitude = longitude;
    builder.latitude = latitude;
    builder.loc_time = loc_time;
    // Copying the unknown bytes lets a decode, edit and re-encode round trip keep data under tags
    // this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OriginGpsInfo)) return false;
    OriginGpsInfo o = (OriginGpsInfo) other;
    // Unknown bytes count toward equality, so two messages with identical fields but different
    // unknown bytes are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(country, o.country)
        && Internal.equals(province, o.province)
        && Internal.equals(city, o.city)
        && Internal.equals(district, o.district)
        && Internal.equals(address, o.address)
        && Internal.equals(longitude, o.longitude)
        && Internal.equals(latitude, o.latitude)
        && Internal.equals(loc_time, o.loc_time);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that happens to come out as 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash, 0 for null: a running 2 and a country hash of 5 give 2 * 37 + 5
    // = 79.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (province != null ? province.hashCode() : 0);
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (district != null ? district.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (loc_time != null ? loc_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (country != null) builder.append(", country=").append(country);
    if (province != null) builder.append(", province=").append(province);
    if (city != null) builder.append(", city=").append(city);
    if (district != null) builder.append(", district=").append(district);
    if (address != null) builder.append(", address=").append(address);
    if (longitude != null) builder.append(", longitude=").append(longitude);
    if (latitude != null) builder.append(", latitude=").append(latitude);
    if (loc_time != null) builder.append(", loc_time=").append(loc_time);
    // Every appended part starts with ", " and null fields are left out, so an all-null message
    // hands wrapFields an empty builder.
    return FieldUtils.wrapFields(builder, 0, 2, "OriginGpsInfo{", '}');
  }

  public static final class ProtoAdapter_OriginGpsInfo extends ProtoAdapter<OriginGpsInfo> {
    public ProtoAdapter_OriginGpsInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, OriginGpsInfo.class);
    }

    /**
     * Has to match exactly the bytes encode writes, including the unknown bytes; null fields add
     * 0. Example: loc_time 300 costs 3 bytes, one key byte for tag 8 plus two varint bytes, and
     * country "CN" costs 4, a key byte, a length byte and two characters.
     */
    @Override
    public int encodedSize(OriginGpsInfo value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.country)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.province)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.city)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.district)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.address)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.longitude)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.latitude)
          + ProtoAdapter.INT64.encodedSizeWithTag(8, value.loc_time)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OriginGpsInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.province);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.city);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.district);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.address);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.longitude);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.latitude);
      // Unknown bytes are written unchanged after all known fields.
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.loc_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OriginGpsInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes begin; nextTag returns -1 once they are used
      // up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // If a tag occurs twice, the later value wins, because each Builder setter overwrites.
        switch (tag) {
          case 1: builder.country(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.province(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.city(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.district(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.address(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.longitude(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.latitude(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.loc_time(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // The value under an unknown tag is consumed here, and endMessageAndGetUnknownFields
            // later returns it with the other unknown bytes.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * No field is marked as redacted, so redaction only drops the unknown bytes and all eight
     * values survive.
     */
    @Override
    public OriginGpsInfo redact(OriginGpsInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields are public and mutable with no checks; build() can be called more than once, each call
   * making a new instance from the current values.
   */
  public static final class Builder extends Message.Builder<OriginGpsInfo, Builder> {
    public String country;

    public String province;

    public String city;

    public String district;

    public String address;

    public String longitude;

    public String latitude;

    public Long loc_time;

    public Builder country(String country) {
      this.country = country;
      return this;
    }

    public Builder province(String province) {
      this.province = province;
      return this;
    }

    public Builder city(String city) {
      this.city = city;
      return this;
    }

    public Builder district(String district) {
      this.district = district;
      return this;
    }

    public Builder address(String address) {
      this.address = address;
      return this;
    }

    public Builder longitude(String longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder latitude(String latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder loc_time(Long loc_time) {
      this.loc_time = loc_time;
      return this;
    }

    @Override
    public OriginGpsInfo build() {
      // buildUnknownFields returns the bytes gathered through addUnknownFields, from newBuilder or
      // decode.
      return new OriginGpsInfo(country, province, city, district, address, longitude, latitude, loc_time, super.buildUnknownFields());
    }
  }
}
