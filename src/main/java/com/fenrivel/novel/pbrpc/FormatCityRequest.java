/*
 * Carries a province, city and district as three optional strings in an immutable Wire protobuf
 * message on tags 1 to 3. ADAPTER.decode feeds each parsed tag into a Builder and builds the
 * message. ADAPTER.encode writes the fields back, followed by any unknown-field bytes kept from
 * decoding. newBuilder copies a message into a Builder so that a changed copy can be built. equals
 * and hashCode cover all three fields plus those kept unknown bytes.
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

public final class FormatCityRequest extends Message<FormatCityRequest, FormatCityRequest.Builder> {
  public static final ProtoAdapter<FormatCityRequest> ADAPTER = new ProtoAdapter_FormatCityRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PROVINCE = "";

  public static final String DEFAULT_CITY = "";

  public static final String DEFAULT_DISTRICT = "";

  /**
   * Stays null when tag 1 is absent from decoded input, because decode only sets fields whose tags
   * it actually meets.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String province;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String city;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String district;

  public FormatCityRequest(String province, String city, String district) {
    this(province, city, district, ByteString.EMPTY);
  }

  public FormatCityRequest(String province, String city, String district,
      ByteString unknownFieldBytes) {
    // Keeping the unknown bytes lets a re-encode reproduce fields this class has no member for.
    super(ADAPTER, unknownFieldBytes);
    this.province = province;
    this.city = city;
    this.district = district;
  }

  @Override
  public FormatCityRequest.Builder newBuilder() {
    FormatCityRequest.Builder builder = new FormatCityRequest.Builder();
    builder.province = province;
    builder.city = city;
    builder.district = district;
    // Copying the unknown fields as well means build() on an untouched builder gives a message
    // equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FormatCityRequest)) return false;
    FormatCityRequest o = (FormatCityRequest) other;
    // Unknown fields take part in equality, so two messages with the same three strings but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(province, o.province)
        && Internal.equals(city, o.city)
        && Internal.equals(district, o.district);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on every call. The value is u*37^3 + p*37^2 +
    // c*37 + d in wrapping int arithmetic, where u is the unknown-field hash and a null field
    // counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (province != null ? province.hashCode() : 0);
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (district != null ? district.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out entirely, so a message with only city set prints just that one
    // field.
    if (province != null) builder.append(", province=").append(province);
    if (city != null) builder.append(", city=").append(city);
    if (district != null) builder.append(", district=").append(district);
    // Swaps the leading ", " for the type name prefix and closes the brace
    return FieldUtils.wrapFields(builder, 0, 2, "FormatCityRequest{", '}');
  }

  public static final class ProtoAdapter_FormatCityRequest extends ProtoAdapter<FormatCityRequest> {
    public ProtoAdapter_FormatCityRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, FormatCityRequest.class);
    }

    @Override
    public int encodedSize(FormatCityRequest value) {
      // This must equal what encode writes, since Wire uses the size as the length prefix when the
      // message is nested. For example, province "abc" costs 1 tag byte + 1 length byte + 3 bytes
      // = 5. A null field adds nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.province)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.city)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.district)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FormatCityRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.province);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.city);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.district);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FormatCityRequest decode(ProtoReader reader) throws IOException {
      FormatCityRequest.Builder builder = new FormatCityRequest.Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag seen twice overwrites the
      // earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.province(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.city(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.district(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed here and collected by the reader, then attached below
            // so that they survive a re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FormatCityRequest redact(FormatCityRequest value) {
      // No field is marked for redaction, so all three strings are kept and only the unknown
      // fields are dropped.
      FormatCityRequest.Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<FormatCityRequest, FormatCityRequest.Builder> {
    public String province;

    public String city;

    public String district;

    public Builder() {
    }

    /**
     * 省
     */
    public FormatCityRequest.Builder province(String province) {
      this.province = province;
      return this;
    }

    /**
     * 市
     */
    public FormatCityRequest.Builder city(String city) {
      this.city = city;
      return this;
    }

    /**
     * 区、县
     */
    public FormatCityRequest.Builder district(String district) {
      this.district = district;
      return this;
    }

    @Override
    public FormatCityRequest build() {
      // Uses whatever the public fields hold at this moment, nulls included. The builder can be
      // changed further and built again.
      return new FormatCityRequest(province, city, district, super.buildUnknownFields());
    }
  }
}
