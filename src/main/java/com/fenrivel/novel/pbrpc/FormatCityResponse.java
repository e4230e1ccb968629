/*
 * Holds a resolved place as a Wire protobuf message with nine optional fields on tags 1 to 9. For
 * each of the province, city and district levels there is a name, a numeric code and a second
 * numeric id. ADAPTER.decode reads tags into a Builder and builds the immutable message.
 * ADAPTER.encode writes the fields in tag order, followed by unknown bytes kept from decoding.
 * newBuilder and Builder produce changed copies, and equals and hashCode cover every field plus
 * the unknown bytes.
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

public final class FormatCityResponse extends Message<FormatCityResponse, FormatCityResponse.Builder> {
  public static final ProtoAdapter<FormatCityResponse> ADAPTER = new ProtoAdapter_FormatCityResponse();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PROVINCE = "";

  public static final Long DEFAULT_PROVINCE_CODE = 0L;

  public static final String DEFAULT_CITY = "";

  public static final Long DEFAULT_CITY_CODE = 0L;

  public static final String DEFAULT_DISTRICT = "";

  public static final Long DEFAULT_DISTRICT_CODE = 0L;

  public static final Long DEFAULT_PROVINCE_GEO_NAME_ID = 0L;

  public static final Long DEFAULT_CITY_GEO_NAME_ID = 0L;

  public static final Long DEFAULT_DISTRICT_GEO_NAME_ID = 0L;

  /**
   * 省
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String province;

  /**
   * 可能为空
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long province_code;

  /**
   * 市
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String city;

  /**
   * 可能为空
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long city_code;

  /**
   * 县、区
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String district;

  /**
   * 可能为空
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long district_code;

  /**
   * Tags 7 to 9 hold a second id per level, separate from the *_code fields. All six numeric
   * fields use INT64 varints, so a negative value would take 10 bytes on the wire.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long province_geo_name_id;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long city_geo_name_id;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long district_geo_name_id;

  /**
   * Use this form when there are no unknown bytes to carry over.
   */
  public FormatCityResponse(String province, Long province_code, String city, Long city_code,
      String district, Long district_code, Long province_geo_name_id, Long city_geo_name_id,
      Long district_geo_name_id) {
    this(province, province_code, city, city_code, district, district_code, province_geo_name_id, city_geo_name_id, district_geo_name_id, ByteString.EMPTY);
  }

  public FormatCityResponse(String province, Long province_code, String city, Long city_code,
      String district, Long district_code, Long province_geo_name_id, Long city_geo_name_id,
      Long district_geo_name_id, ByteString unknownFieldBytes) {
    // Unknown bytes are stored with the message so that a re-encode writes them back unchanged.
    super(ADAPTER, unknownFieldBytes);
    this.province = province;
    this.province_code = province_code;
    this.city = city;
    this.city_code = city_code;
    this.district = district;
    this.district_code = district_code;
    this.province_geo_name_id = province_geo_name_id;
    this.city_geo_name_id = city_geo_name_id;
    this.district_geo_name_id = district_geo_name_id;
  }

  @Override
  public FormatCityResponse.Builder newBuilder() {
    FormatCityResponse.Builder builder = new FormatCityResponse.Builder();
    builder.province = province;
    builder.province_code = province_code;
    builder.city = city;
    builder.city_code = city_code;
    builder.district = district;
    builder.district_code = district_code;
    builder.province_geo_name_id = province_geo_name_id;
    builder.city_geo_name_id = city_geo_name_id;
    builder.district_geo_name_id = district_geo_name_id;
    // Copying unknown fields too means build() on an untouched builder gives a message equal to
    // this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FormatCityResponse)) return false;
    FormatCityResponse o = (FormatCityResponse) other;
    // Unknown bytes are compared first, then the nine fields in tag order. Any difference,
    // including null against a set value, makes the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(province, o.province)
        && Internal.equals(province_code, o.province_code)
        && Internal.equals(city, o.city)
        && Internal.equals(city_code, o.city_code)
        && Internal.equals(district, o.district)
        && Internal.equals(district_code, o.district_code)
        && Internal.equals(province_geo_name_id, o.province_geo_name_id)
        && Internal.equals(city_geo_name_id, o.city_geo_name_id)
        && Internal.equals(district_geo_name_id, o.district_geo_name_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. Each of
    // the nine steps multiplies by 37 and adds the next field's hash (0 for null), wrapping on int
    // overflow. Long.hashCode folds the high and low 32 bits together, so 5L contributes 5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (province != null ? province.hashCode() : 0);
      result = result * 37 + (province_code != null ? province_code.hashCode() : 0);
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (city_code != null ? city_code.hashCode() : 0);
      result = result * 37 + (district != null ? district.hashCode() : 0);
      result = result * 37 + (district_code != null ? district_code.hashCode() : 0);
      result = result * 37 + (province_geo_name_id != null ? province_geo_name_id.hashCode() : 0);
      result = result * 37 + (city_geo_name_id != null ? city_geo_name_id.hashCode() : 0);
      result = result * 37 + (district_geo_name_id != null ? district_geo_name_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are printed, and numeric fields appear as plain decimal values.
    if (province != null) builder.append(", province=").append(province);
    if (province_code != null) builder.append(", province_code=").append(province_code);
    if (city != null) builder.append(", city=").append(city);
    if (city_code != null) builder.append(", city_code=").append(city_code);
    if (district != null) builder.append(", district=").append(district);
    if (district_code != null) builder.append(", district_code=").append(district_code);
    if (province_geo_name_id != null) builder.append(", province_geo_name_id=").append(province_geo_name_id);
    if (city_geo_name_id != null) builder.append(", city_geo_name_id=").append(city_geo_name_id);
    if (district_geo_name_id != null) builder.append(", district_geo_name_id=").append(district_geo_name_id);
    // Swaps the leading ", " for the type name prefix and closes the brace
    return FieldUtils.wrapFields(builder, 0, 2, "FormatCityResponse{", '}');
  }

  public static final class ProtoAdapter_FormatCityResponse extends ProtoAdapter<FormatCityResponse> {
    public ProtoAdapter_FormatCityResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, FormatCityResponse.class);
    }

    @Override
    public int encodedSize(FormatCityResponse value) {
      // This sum must match encode byte for byte, because Wire uses it as the length prefix when
      // the message is nested. For province_code 5, the INT64 part is 1 tag byte + 1 varint byte =
      // 2. A value of 300 needs 2 varint bytes, giving 3, and null adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.province)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.province_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.city)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.city_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.district)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.district_code)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.province_geo_name_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(8, value.city_geo_name_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.district_geo_name_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FormatCityResponse value) throws IOException {
      // Fields go out in ascending tag order with unknown bytes last. Decode below matches tags in
      // any order, so reading back does not depend on this order.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.province);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.province_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.city);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.city_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.district);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.district_code);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.province_geo_name_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.city_geo_name_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.district_geo_name_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FormatCityResponse decode(ProtoReader reader) throws IOException {
      FormatCityResponse.Builder builder = new FormatCityResponse.Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up. A repeated tag replaces the
      // earlier value, because each setter simply overwrites it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.province(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.province_code(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.city(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.city_code(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.district(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.district_code(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.province_geo_name_id(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.city_geo_name_id(ProtoAdapter.INT64.decode(reader)); break;
          case 9: builder.district_geo_name_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are skipped here but recorded by the reader, then handed to the
            // builder below so they are not lost.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FormatCityResponse redact(FormatCityResponse value) {
      // None of the nine fields is marked for redaction, so all values are kept and only the
      // unknown fields are removed.
      FormatCityResponse.Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields can be set directly or through the chained setters. Either way, build() reads their
   * current values.
   */
  public static final class Builder extends Message.Builder<FormatCityResponse, FormatCityResponse.Builder> {
    public String province;

    public Long province_code;

    public String city;

    public Long city_code;

    public String district;

    public Long district_code;

    public Long province_geo_name_id;

    public Long city_geo_name_id;

    public Long district_geo_name_id;

    public Builder() {
    }

    /**
     * 省
     */
    public FormatCityResponse.Builder province(String province) {
      this.province = province;
      return this;
    }

    /**
     * 可能为空
     */
    public FormatCityResponse.Builder province_code(Long province_code) {
      this.province_code = province_code;
      return this;
    }

    /**
     * 市
     */
    public FormatCityResponse.Builder city(String city) {
      this.city = city;
      return this;
    }

    /**
     * 可能为空
     */
    public FormatCityResponse.Builder city_code(Long city_code) {
      this.city_code = city_code;
      return this;
    }

    /**
     * 县、区
     */
    public FormatCityResponse.Builder district(String district) {
      this.district = district;
      return this;
    }

    /**
     * 可能为空
     */
    public FormatCityResponse.Builder district_code(Long district_code) {
      this.district_code = district_code;
      return this;
    }

    public FormatCityResponse.Builder province_geo_name_id(Long province_geo_name_id) {
      this.province_geo_name_id = province_geo_name_id;
      return this;
    }

    public FormatCityResponse.Builder city_geo_name_id(Long city_geo_name_id) {
      this.city_geo_name_id = city_geo_name_id;
      return this;
    }

    public FormatCityResponse.Builder district_geo_name_id(Long district_geo_name_id) {
      this.district_geo_name_id = district_geo_name_id;
      return this;
    }

    @Override
    public FormatCityResponse build() {
      // Passes the current field values, nulls included, along with any unknown fields collected
      // through addUnknownFields.
      return new FormatCityResponse(province, province_code, city, city_code, district, district_code, province_geo_name_id, city_geo_name_id, district_geo_name_id, super.buildUnknownFields());
    }
  }
}
