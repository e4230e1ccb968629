/*
 * Defines an immutable place-search request as a Wire protobuf message, with two required
 * coordinates and optional POI type, radius, enum strategy and AOI settings, and AOI/POI result
 * counts. Instances come either from the Builder, whose build() rejects a missing latitude or
 * longitude, or from ADAPTER, whose decode() reads tagged fields into a Builder and then calls
 * build(). Encoding writes tags 1 to 9 in order and then appends the unknown bytes kept from
 * decoding, so fields this class does not know survive a decode/encode round trip. equals and
 * hashCode also cover those unknown bytes.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import shared.util.text.builder.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class ReqPlace extends Message<ReqPlace, ReqPlace.Builder> {
  /**
   * The single shared adapter; the constructors hand it to Message, so encoding any instance goes
   * through ProtoAdapter_ReqPlace.
   */
  public static final ProtoAdapter<ReqPlace> ADAPTER = new ProtoAdapter_ReqPlace();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are never substituted in this class: a field that is absent from
   * decoded bytes or unset in the Builder stays null.
   */
  public static final Double DEFAULT_LONGITUDE = 0.0;

  public static final Double DEFAULT_LATITUDE = 0.0;

  public static final ExtensionType DEFAULT_EXTENSIONS = ExtensionType.Base;

  public static final String DEFAULT_POITYPE = "";

  public static final Double DEFAULT_RADIUS = 0.0;

  public static final StrategyType DEFAULT_STRATEGYTYPE = StrategyType.Distance;

  public static final AOIDistanceType DEFAULT_AOI_DISTANCE_TYPE = AOIDistanceType.Inaccurate;

  public static final Integer DEFAULT_AOI_SEARCH_NUM = 0;

  public static final Integer DEFAULT_POI_SEARCH_NUM = 0;

  /**
   * 经度
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED
  )
  public final Double longitude;

  /**
   * 纬度
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED
  )
  public final Double latitude;

  /**
   * Tag 3 holds an ExtensionType; a wire number with no matching constant leaves this null and is
   * kept among the unknown fields (see decode).
   */
  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.ExtensionType#ADAPTER"
  )
  public final ExtensionType extensions;

  /**
   * 要检索的POI类型
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String poitype;

  /**
   * 检索半径
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double radius;

  /**
   * Tag 6 is decoded the same way as tag 3, so an unrecognized number leaves this null and is kept
   * as an unknown varint.
   */
  @WireField(
      tag = 6,
      adapter = "com.fenrivel.novel.pbrpc.StrategyType#ADAPTER"
  )
  public final StrategyType strategytype;

  /**
   * 所属AOI的距离精度细化
   */
  @WireField(
      tag = 7,
      adapter = "com.fenrivel.novel.pbrpc.AOIDistanceType#ADAPTER"
  )
  public final AOIDistanceType aoi_distance_type;

  /**
   * AOI 搜索数量
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer aoi_search_num;

  /**
   * POI 搜索数量
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer poi_search_num;

  /**
   * Neither constructor checks that longitude and latitude are non-null, but equals and hashCode
   * dereference them directly, so they rely on values coming through Builder.build().
   */
  public ReqPlace(Double longitude, Double latitude, ExtensionType extensions, String poitype,
      Double radius, StrategyType strategytype, AOIDistanceType aoi_distance_type,
      Integer aoi_search_num, Integer poi_search_num) {
    this(longitude, latitude, extensions, poitype, radius, strategytype, aoi_distance_type, aoi_search_num, poi_search_num, ByteString.EMPTY);
  }

  /**
   * unknownFields holds raw encoded fields whose tags this class does not handle; decode and build
   * pass them in here so encode can write them back unchanged.
   */
  public ReqPlace(Double longitude, Double latitude, ExtensionType extensions, String poitype,
      Double radius, StrategyType strategytype, AOIDistanceType aoi_distance_type,
      Integer aoi_search_num, Integer poi_search_num, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.longitude = longitude;
    this.latitude = latitude;
    this.extensions = extensions;
    this.poitype = poitype;
    this.radius = radius;
    this.strategytype = strategytype;
    this.aoi_distance_type = aoi_distance_type;
    this.aoi_search_num = aoi_search_num;
    this.poi_search_num = poi_search_num;
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder; this instance's fields are
   * final, so building from the modified builder yields a new message and leaves this one
   * unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.longitude = longitude;
    builder.latitude = latitude;
    builder.extensions = extensions;
    builder.poitype = poitype;
    builder.radius = radius;
    builder.strategytype = strategytype;
    builder.aoi_distance_type = aoi_distance_type;
    builder.aoi_search_num = aoi_search_num;
    builder.poi_search_num = poi_search_num;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Required coordinates use equals directly, while optional fields use the null-tolerant
   * Internal.equals, so two absent values match. Double.equals compares bit patterns, so NaN
   * equals NaN but 0.0 and -0.0 differ, and unknown bytes must match too.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReqPlace)) return false;
    ReqPlace o = (ReqPlace) other;
    return unknownFields().equals(o.unknownFields())
        && longitude.equals(o.longitude)
        && latitude.equals(o.latitude)
        && Internal.equals(extensions, o.extensions)
        && Internal.equals(poitype, o.poitype)
        && Internal.equals(radius, o.radius)
        && Internal.equals(strategytype, o.strategytype)
        && Internal.equals(aoi_distance_type, o.aoi_distance_type)
        && Internal.equals(aoi_search_num, o.aoi_search_num)
        && Internal.equals(poi_search_num, o.poi_search_num);
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed, so a message whose
   * hash really is 0 is recomputed on each call. Each step multiplies by 37 and adds the next
   * hash, with null adding 0: an unknown-bytes hash h and longitude hash a give h*37+a after the
   * second step.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + longitude.hashCode();
      result = result * 37 + latitude.hashCode();
      result = result * 37 + (extensions != null ? extensions.hashCode() : 0);
      result = result * 37 + (poitype != null ? poitype.hashCode() : 0);
      result = result * 37 + (radius != null ? radius.hashCode() : 0);
      result = result * 37 + (strategytype != null ? strategytype.hashCode() : 0);
      result = result * 37 + (aoi_distance_type != null ? aoi_distance_type.hashCode() : 0);
      result = result * 37 + (aoi_search_num != null ? aoi_search_num.hashCode() : 0);
      result = result * 37 + (poi_search_num != null ? poi_search_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * The coordinates are always appended, but an optional field appears only when it is set.
   */
  @Override
  public String toString() {
    StringBuilder builder = FieldUtils.builderOf(", longitude=");
    builder.append(longitude);
    builder.append(", latitude=").append(latitude);
    if (extensions != null) builder.append(", extensions=").append(extensions);
    if (poitype != null) builder.append(", poitype=").append(poitype);
    if (radius != null) builder.append(", radius=").append(radius);
    if (strategytype != null) builder.append(", strategytype=").append(strategytype);
    if (aoi_distance_type != null) builder.append(", aoi_distance_type=").append(aoi_distance_type);
    if (aoi_search_num != null) builder.append(", aoi_search_num=").append(aoi_search_num);
    if (poi_search_num != null) builder.append(", poi_search_num=").append(poi_search_num);
    // Replaces the leading ", " with the type name and closes the braces
    return FieldUtils.replaceAndClose(builder, 0, 2, "ReqPlace{", '}');
  }

  /**
   * Mutable staging area: fields can be assigned directly or through chainable setters, each
   * overwriting any earlier value, and nothing is validated until build().
   */
  public static final class Builder extends Message.Builder<ReqPlace, Builder> {
    public Double longitude;

    public Double latitude;

    public ExtensionType extensions;

    public String poitype;

    public Double radius;

    public StrategyType strategytype;

    public AOIDistanceType aoi_distance_type;

    public Integer aoi_search_num;

    public Integer poi_search_num;

    public Builder() {
    }

    /**
     * 经度
     */
    public Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    /**
     * 纬度
     */
    public Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder extensions(ExtensionType extensions) {
      this.extensions = extensions;
      return this;
    }

    /**
     * 要检索的POI类型
     */
    public Builder poitype(String poitype) {
      this.poitype = poitype;
      return this;
    }

    /**
     * 检索半径
     */
    public Builder radius(Double radius) {
      this.radius = radius;
      return this;
    }

    public Builder strategytype(StrategyType strategytype) {
      this.strategytype = strategytype;
      return this;
    }

    /**
     * 所属AOI的距离精度细化
     */
    public Builder aoi_distance_type(AOIDistanceType aoi_distance_type) {
      this.aoi_distance_type = aoi_distance_type;
      return this;
    }

    /**
     * AOI 搜索数量
     */
    public Builder aoi_search_num(Integer aoi_search_num) {
      this.aoi_search_num = aoi_search_num;
      return this;
    }

    /**
     * POI 搜索数量
     */
    public Builder poi_search_num(Integer poi_search_num) {
      this.poi_search_num = poi_search_num;
      return this;
    }

    @Override
    public ReqPlace build() {
      // Only the two coordinates are checked; the exception from Internal.missingRequiredFields
      // names just the null ones, for example only "latitude" when longitude is set.
      if (longitude == null
          || latitude == null) {
        throw Internal.missingRequiredFields(longitude, "longitude",
            latitude, "latitude");
      }
      // Optional fields pass through as they are, possibly null, together with the unknown bytes
      // gathered by addUnknownField(s).
      return new ReqPlace(longitude, latitude, extensions, poitype, radius, strategytype, aoi_distance_type, aoi_search_num, poi_search_num, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ReqPlace extends ProtoAdapter<ReqPlace> {
    public ProtoAdapter_ReqPlace() {
      super(FieldEncoding.LENGTH_DELIMITED, ReqPlace.class);
    }

    /**
     * Sums per-field sizes, with a null field adding 0. Each set double costs a one-byte key plus
     * 8 bytes, so the two coordinates alone give 18, and a negative INT32 in tag 8 or 9 takes a
     * 10-byte varint plus its key. This must stay in step with encode.
     */
    @Override
    public int encodedSize(ReqPlace value) {
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.longitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.latitude)
          + ExtensionType.ADAPTER.encodedSizeWithTag(3, value.extensions)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.poitype)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.radius)
          + StrategyType.ADAPTER.encodedSizeWithTag(6, value.strategytype)
          + AOIDistanceType.ADAPTER.encodedSizeWithTag(7, value.aoi_distance_type)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.aoi_search_num)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.poi_search_num)
          + value.unknownFields().size();
    }

    /**
     * Writes in ascending tag order with the preserved unknown bytes last; null fields are
     * skipped, so an unset optional field does not appear on the wire.
     */
    @Override
    public void encode(ProtoWriter writer, ReqPlace value) throws IOException {
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.longitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.latitude);
      ExtensionType.ADAPTER.encodeWithTag(writer, 3, value.extensions);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.poitype);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.radius);
      StrategyType.ADAPTER.encodeWithTag(writer, 6, value.strategytype);
      AOIDistanceType.ADAPTER.encodeWithTag(writer, 7, value.aoi_distance_type);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.aoi_search_num);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.poi_search_num);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Fields may arrive in any order, and a tag seen twice keeps its last value because each
     * setter overwrites. A missing coordinate makes build() throw only after the whole message has
     * been read.
     */
    @Override
    public ReqPlace decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This token must be passed to endMessageAndGetUnknownFields to close this message's bounds
      // and collect what readUnknownField buffered.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.longitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.latitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: {
            try {
              builder.extensions(ExtensionType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              // An enum number with no matching constant is stored under its original tag as a
              // VARINT unknown field, so the field stays unset but re-encoding still writes the
              // number.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.poitype(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.radius(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 6: {
            try {
              builder.strategytype(StrategyType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: {
            try {
              builder.aoi_distance_type(AOIDistanceType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.aoi_search_num(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.poi_search_num(ProtoAdapter.INT32.decode(reader)); break;
          // Tags outside 1 to 9 are read and buffered, so they end up in unknownFields rather than
          // being lost.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy with only the unknown bytes removed; no field is marked as redacted, so all
     * nine known fields are kept, and build() still requires both coordinates.
     */
    @Override
    public ReqPlace redact(ReqPlace value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
