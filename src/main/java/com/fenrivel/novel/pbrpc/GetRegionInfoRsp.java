/*
 * Carries a response with two optional Country values, under tags 1 and 2, and converts it to and
 * from protobuf wire bytes through the Wire runtime. Instances are immutable, and the nested
 * Builder collects field values and unknown fields until build() makes the message. The adapter's
 * decode fills a Builder tag by tag. Encode writes the fields in tag order and then any preserved
 * unknown bytes. Redact rebuilds a copy with each Country redacted and the unknown fields dropped.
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

public final class GetRegionInfoRsp extends Message<GetRegionInfoRsp, GetRegionInfoRsp.Builder> {
  /**
   * Shared adapter that the superclass uses for serialization; each country field delegates to
   * Country.ADAPTER, as the annotations below name it.
   */
  public static final ProtoAdapter<GetRegionInfoRsp> ADAPTER = new ProtoAdapter_GetRegionInfoRsp();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Country#ADAPTER"
  )
  public final Country country;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.Country#ADAPTER"
  )
  public final Country resident_country;

  public GetRegionInfoRsp(Country country, Country resident_country) {
    // Starts with no unknown fields, so a message built this way re-encodes only its own two tags.
    this(country, resident_country, ByteString.EMPTY);
  }

  public GetRegionInfoRsp(Country country, Country resident_country, ByteString unknownFields) {
    // Either Country may be null, meaning the field is absent; encode skips a null field and it
    // adds nothing to encodedSize.
    super(ADAPTER, unknownFields);
    this.country = country;
    this.resident_country = resident_country;
  }

  @Override
  public GetRegionInfoRsp.Builder newBuilder() {
    GetRegionInfoRsp.Builder builder = new GetRegionInfoRsp.Builder();
    builder.country = country;
    builder.resident_country = resident_country;
    // Copies the unknown fields into the builder, so calling build() after newBuilder() keeps the
    // bytes from tags this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRegionInfoRsp)) return false;
    GetRegionInfoRsp o = (GetRegionInfoRsp) other;
    // Unknown fields take part in equality, so two messages with the same countries but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(country, o.country)
        && Internal.equals(resident_country, o.resident_country);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field from Message, where 0 means not yet computed, so a result that
    // really is 0 is recomputed on every call. Example: if unknownFields hashed to 1 and both
    // countries were null, the result is (1*37+0)*37+0 = 1369.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (resident_country != null ? resident_country.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out of the text, and each present field starts with a comma and a
    // space.
    if (country != null) builder.append(", country=").append(country);
    if (resident_country != null) builder.append(", resident_country=").append(resident_country);
    return FieldUtils.replaceAndClose(builder, 0, 2, "GetRegionInfoRsp{", '}');
  }

  public static final class Builder extends Message.Builder<GetRegionInfoRsp, GetRegionInfoRsp.Builder> {
    public Country country;

    public Country resident_country;

    public Builder() {
    }

    public GetRegionInfoRsp.Builder country(Country country) {
      this.country = country;
      return this;
    }

    public GetRegionInfoRsp.Builder resident_country(Country resident_country) {
      this.resident_country = resident_country;
      return this;
    }

    @Override
    public GetRegionInfoRsp build() {
      // buildUnknownFields gathers the bytes added through addUnknownFields or by decode; no field
      // is required, so build accepts an empty builder.
      return new GetRegionInfoRsp(country, resident_country, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetRegionInfoRsp extends ProtoAdapter<GetRegionInfoRsp> {
    public ProtoAdapter_GetRegionInfoRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRegionInfoRsp.class);
    }

    @Override
    public int encodedSize(GetRegionInfoRsp value) {
      return Country.ADAPTER.encodedSizeWithTag(1, value.country)
          + Country.ADAPTER.encodedSizeWithTag(2, value.resident_country)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRegionInfoRsp value) throws IOException {
      Country.ADAPTER.encodeWithTag(writer, 1, value.country);
      Country.ADAPTER.encodeWithTag(writer, 2, value.resident_country);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRegionInfoRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag replaces the earlier value
      // through the setter, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.country(Country.ADAPTER.decode(reader)); break;
          case 2: builder.resident_country(Country.ADAPTER.decode(reader)); break;
          default: {
            // The reader keeps each unrecognised tag read here, and the tags are attached after
            // the loop, so they survive a decode and encode round trip.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRegionInfoRsp redact(GetRegionInfoRsp value) {
      Builder builder = value.newBuilder();
      // Each present Country goes through its own adapter's redact, and a null field stays null.
      if (builder.country != null) builder.country = Country.ADAPTER.redact(builder.country);
      if (builder.resident_country != null) builder.resident_country = Country.ADAPTER.redact(builder.resident_country);
      // Unknown fields are removed as well, because their content is never interpreted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
