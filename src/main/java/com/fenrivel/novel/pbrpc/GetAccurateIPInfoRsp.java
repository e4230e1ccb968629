/*
 * Wire-based protobuf response that holds an optional nested Location and five optional int32
 * values, plus any unknown fields kept from decoding. Instances come from Builder, which has no
 * required fields, so build() succeeds on an empty builder; an unset field stays null and is left
 * out when encoding. The nested adapter writes fields in tag order from 1 to 6, decodes into a
 * Builder, and hands the location field to Location.ADAPTER for size, encode, decode and redact.
 * equals and hashCode read all six fields and the unknown bytes, and the hash is cached after its
 * first use.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import util.text.format.builder.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class GetAccurateIPInfoRsp extends Message<GetAccurateIPInfoRsp, GetAccurateIPInfoRsp.Builder> {
  public static final ProtoAdapter<GetAccurateIPInfoRsp> ADAPTER = new ProtoAdapter_GetAccurateIPInfoRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_COUNTRY_WS = 0;

  public static final Integer DEFAULT_SUBDIVISION_WS = 0;

  public static final Integer DEFAULT_CITY_WS = 0;

  public static final Integer DEFAULT_DISTRICT_WS = 0;

  public static final Integer DEFAULT_GPS_WS = 0;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
  )
  public final Location location;

  /**
   * int32 uses plain varint encoding, so a negative value is sign-extended and costs 10 bytes plus
   * the key.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer country_ws;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer subdivision_ws;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer city_ws;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer district_ws;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gps_ws;

  public GetAccurateIPInfoRsp(Location location, Integer country_ws, Integer subdivision_ws,
      Integer city_ws, Integer district_ws, Integer gps_ws) {
    this(location, country_ws, subdivision_ws, city_ws, district_ws, gps_ws, ByteString.EMPTY);
  }

  public GetAccurateIPInfoRsp(Location location, Integer country_ws, Integer subdivision_ws,
      Integer city_ws, Integer district_ws, Integer gps_ws, ByteString unknownFields) {
    // Fields are stored as passed; a null value means the field is absent on the wire.
    super(ADAPTER, unknownFields);
    this.location = location;
    this.country_ws = country_ws;
    this.subdivision_ws = subdivision_ws;
    this.city_ws = city_ws;
    this.district_ws = district_ws;
    this.gps_ws = gps_ws;
  }

  @Override
  public Builder newBuilder() {
    // Copies all six fields and the unknown bytes; the assignment shares the same Location
    // instance with the builder.
    Builder builder = new Builder();
    builder.location = location;
    builder.country_ws = country_ws;
    builder.subdivision_ws = subdivision_ws;
    builder.city_ws = city_ws;
    builder.district_ws = district_ws;
    builder.gps_ws = gps_ws;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAccurateIPInfoRsp)) return false;
    GetAccurateIPInfoRsp o = (GetAccurateIPInfoRsp) other;
    // Location equality goes to its own equals through Internal.equals, which also treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(location, o.location)
        && Internal.equals(country_ws, o.country_ws)
        && Internal.equals(subdivision_ws, o.subdivision_ws)
        && Internal.equals(city_ws, o.city_ws)
        && Internal.equals(district_ws, o.district_ws)
        && Internal.equals(gps_ws, o.gps_ws);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 before adding the next field, with null counting as 0. Field
      // order therefore matters: swapping the values of city_ws and district_ws changes the hash.
      result = unknownFields().hashCode();
      result = result * 37 + (location != null ? location.hashCode() : 0);
      result = result * 37 + (country_ws != null ? country_ws.hashCode() : 0);
      result = result * 37 + (subdivision_ws != null ? subdivision_ws.hashCode() : 0);
      result = result * 37 + (city_ws != null ? city_ws.hashCode() : 0);
      result = result * 37 + (district_ws != null ? district_ws.hashCode() : 0);
      result = result * 37 + (gps_ws != null ? gps_ws.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are appended, each with a leading separator.
    if (location != null) builder.append(", location=").append(location);
    if (country_ws != null) builder.append(", country_ws=").append(country_ws);
    if (subdivision_ws != null) builder.append(", subdivision_ws=").append(subdivision_ws);
    if (city_ws != null) builder.append(", city_ws=").append(city_ws);
    if (district_ws != null) builder.append(", district_ws=").append(district_ws);
    if (gps_ws != null) builder.append(", gps_ws=").append(gps_ws);
    return FieldUtils.toStringWithPrefix(builder, 0, 2, "GetAccurateIPInfoRsp{", '}');
  }

  public static final class Builder extends Message.Builder<GetAccurateIPInfoRsp, Builder> {
    public Location location;

    public Integer country_ws;

    public Integer subdivision_ws;

    public Integer city_ws;

    public Integer district_ws;

    public Integer gps_ws;

    public Builder() {
    }

    public Builder location(Location location) {
      this.location = location;
      return this;
    }

    public Builder country_ws(Integer country_ws) {
      this.country_ws = country_ws;
      return this;
    }

    public Builder subdivision_ws(Integer subdivision_ws) {
      this.subdivision_ws = subdivision_ws;
      return this;
    }

    public Builder city_ws(Integer city_ws) {
      this.city_ws = city_ws;
      return this;
    }

    public Builder district_ws(Integer district_ws) {
      this.district_ws = district_ws;
      return this;
    }

    public Builder gps_ws(Integer gps_ws) {
      this.gps_ws = gps_ws;
      return this;
    }

    @Override
    public GetAccurateIPInfoRsp build() {
      // There is no required-field check here, unlike in the request: an empty builder yields a
      // message with every field null.
      return new GetAccurateIPInfoRsp(location, country_ws, subdivision_ws, city_ws, district_ws, gps_ws, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetAccurateIPInfoRsp extends ProtoAdapter<GetAccurateIPInfoRsp> {
    public ProtoAdapter_GetAccurateIPInfoRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetAccurateIPInfoRsp.class);
    }

    @Override
    public int encodedSize(GetAccurateIPInfoRsp value) {
      // The sum must match encode byte for byte. Example: country_ws = 5 alone is 1 key byte plus
      // 1 varint byte, 2 bytes; country_ws = -1 is 1 plus 10, 11 bytes.
      return Location.ADAPTER.encodedSizeWithTag(1, value.location)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.country_ws)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.subdivision_ws)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.city_ws)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.district_ws)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.gps_ws)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAccurateIPInfoRsp value) throws IOException {
      // Fields are written in tag order from 1 to 6, followed by the preserved unknown bytes.
      Location.ADAPTER.encodeWithTag(writer, 1, value.location);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.country_ws);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.subdivision_ws);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.city_ws);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.district_ws);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.gps_ws);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAccurateIPInfoRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Location's own adapter decodes the nested message from the length-delimited bytes
          // under tag 1.
          case 1: builder.location(Location.ADAPTER.decode(reader)); break;
          case 2: builder.country_ws(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.subdivision_ws(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.city_ws(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.district_ws(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.gps_ws(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognized tags are buffered by the reader and returned by
            // endMessageAndGetUnknownFields after the loop, so they survive a decode and
            // re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetAccurateIPInfoRsp redact(GetAccurateIPInfoRsp value) {
      Builder builder = value.newBuilder();
      // The nested Location goes through its adapter's redact so that any redaction rules it has
      // apply; the int fields are kept unchanged.
      if (builder.location != null) builder.location = Location.ADAPTER.redact(builder.location);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
