/*
 * Holds the answer to a country lookup as an immutable Wire protobuf message: two nested Country
 * messages, country and resident_country, plus a locate_method string. Every field is optional, so
 * Builder.build() accepts any combination, including all null. The nested adapter delegates both
 * Country fields to Country.ADAPTER, writes tags 1 to 3 followed by the preserved unknown bytes,
 * and keeps unrecognised tags on decode. Redaction also redacts each present Country before
 * dropping unknown fields.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import util.text.build.helper.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class GetCountryRsp extends Message<GetCountryRsp, GetCountryRsp.Builder> {
  public static final ProtoAdapter<GetCountryRsp> ADAPTER = new ProtoAdapter_GetCountryRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding does not apply this default; an absent locate_method stays null.
   */
  public static final String DEFAULT_LOCATE_METHOD = "";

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

  /**
   * 当前使用的取国家码策略
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locate_method;

  public GetCountryRsp(Country country, Country resident_country, String locate_method) {
    this(country, resident_country, locate_method, ByteString.EMPTY);
  }

  public GetCountryRsp(Country country, Country resident_country, String locate_method,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.country = country;
    this.resident_country = resident_country;
    this.locate_method = locate_method;
  }

  @Override
  public GetCountryRsp.Builder newBuilder() {
    GetCountryRsp.Builder builder = new GetCountryRsp.Builder();
    builder.country = country;
    builder.resident_country = resident_country;
    builder.locate_method = locate_method;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCountryRsp)) return false;
    GetCountryRsp o = (GetCountryRsp) other;
    // Internal.equals treats two nulls as equal, and nested Country values are compared with their
    // own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(country, o.country)
        && Internal.equals(resident_country, o.resident_country)
        && Internal.equals(locate_method, o.locate_method);
  }

  @Override
  public int hashCode() {
    // Same caching as the other messages: a stored 0 means the hash is recomputed, and each field
    // adds result * 37 + its hash, or 0 when null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (resident_country != null ? resident_country.hashCode() : 0);
      result = result * 37 + (locate_method != null ? locate_method.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Starts empty and appends only non-null fields, so a message with all three fields unset
    // prints just the wrapper text.
    StringBuilder builder = new StringBuilder();
    if (country != null) { builder.append(", country="); builder.append(country); }
    if (resident_country != null) { builder.append(", resident_country="); builder.append(resident_country); }
    if (locate_method != null) { builder.append(", locate_method="); builder.append(locate_method); }
    return FieldUtils.closeBuilder(builder, 0, 2, "GetCountryRsp{", '}');
  }

  public static final class ProtoAdapter_GetCountryRsp extends ProtoAdapter<GetCountryRsp> {
    public ProtoAdapter_GetCountryRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCountryRsp.class);
    }

    @Override
    public int encodedSize(GetCountryRsp value) {
      // Each nested Country is sized by its own adapter, including its length prefix, and a null
      // one adds 0.
      return Country.ADAPTER.encodedSizeWithTag(1, value.country)
          + Country.ADAPTER.encodedSizeWithTag(2, value.resident_country)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.locate_method)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCountryRsp value) throws IOException {
      Country.ADAPTER.encodeWithTag(writer, 1, value.country);
      Country.ADAPTER.encodeWithTag(writer, 2, value.resident_country);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.locate_method);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCountryRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Country.ADAPTER.decode reads the nested message's bounded bytes; a repeated tag 1 or 2
          // replaces the earlier value.
          case 1: builder.country(Country.ADAPTER.decode(reader)); break;
          case 2: builder.resident_country(Country.ADAPTER.decode(reader)); break;
          case 3: builder.locate_method(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetCountryRsp redact(GetCountryRsp value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted through their own adapter so any redacted fields inside
      // Country are stripped too; the null checks skip fields that were never set.
      if (builder.country != null) builder.country = Country.ADAPTER.redact(builder.country);
      if (builder.resident_country != null) builder.resident_country = Country.ADAPTER.redact(builder.resident_country);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetCountryRsp, Builder> {
    public Country country;

    public Country resident_country;

    public String locate_method;

    public Builder() {
    }

    public Builder country(Country country) {
      this.country = country;
      return this;
    }

    public Builder resident_country(Country resident_country) {
      this.resident_country = resident_country;
      return this;
    }

    /**
     * 当前使用的取国家码策略
     */
    public Builder locate_method(String locate_method) {
      this.locate_method = locate_method;
      return this;
    }

    @Override
    public GetCountryRsp build() {
      // No required-field check, unlike the request's builder, so an empty builder still yields a
      // message.
      return new GetCountryRsp(country, resident_country, locate_method, super.buildUnknownFields());
    }
  }
}
