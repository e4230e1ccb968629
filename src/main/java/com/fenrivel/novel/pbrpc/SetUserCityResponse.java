/*
 * Defines an immutable Wire protobuf message returning three optional numeric codes: a city code,
 * a subdivision code and a district code. Builder collects the values, and its build() never
 * rejects input because no field is required. ADAPTER decodes a payload into a Builder, and it
 * encodes tags 1 to 3 followed by any unknown bytes kept from decoding. newBuilder() copies the
 * fields and the unknown bytes back into a Builder for editing.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class SetUserCityResponse extends Message<SetUserCityResponse, SetUserCityResponse.Builder> {
  public static final ProtoAdapter<SetUserCityResponse> ADAPTER = new ProtoAdapter_SetUserCityResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The shown code never substitutes these defaults, so a code absent from the payload stays null.
   */
  public static final Long DEFAULT_CITY_CODE = 0L;

  public static final Long DEFAULT_SUBDIVISION_CODE = 0L;

  public static final Long DEFAULT_DISTRICT_CODE = 0L;

  /**
   * All three tags are optional INT64 fields, so any of them may be null.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
  )
  public final Long city_code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
  )
  public final Long subdivision_code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
  )
  public final Long district_code;

  public SetUserCityResponse(Long city_code, Long subdivision_code, Long district_code) {
    this(city_code, subdivision_code, district_code, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps the bytes of unrecognised tags; the shorter constructor passes
   * ByteString.EMPTY.
   */
  public SetUserCityResponse(Long city_code, Long subdivision_code, Long district_code,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.city_code = city_code;
    this.subdivision_code = subdivision_code;
    this.district_code = district_code;
  }

  /**
   * The unknown bytes are copied along with the codes, so an edited copy still re-encodes them.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.city_code = city_code;
    builder.subdivision_code = subdivision_code;
    builder.district_code = district_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Every field is compared with Internal.equals, which treats two nulls as equal, and differing
   * unknown bytes make messages unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetUserCityResponse)) return false;
    SetUserCityResponse other = (SetUserCityResponse) o;
    return unknownFields().equals(other.unknownFields())
        && Internal.equals(city_code, other.city_code)
        && Internal.equals(subdivision_code, other.subdivision_code)
        && Internal.equals(district_code, other.district_code);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed yet. Each code is folded
    // in with multiplier 37, and a null code adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (city_code != null ? city_code.hashCode() : 0);
      result = result * 37 + (subdivision_code != null ? subdivision_code.hashCode() : 0);
      result = result * 37 + (district_code != null ? district_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each fragment starts with ", ", which the replace removes. When every code is null the
    // builder is empty, so replace clamps its end to length 0 and the result is
    // "SetUserCityResponse{}".
    if (city_code != null) builder.append(", city_code=").append(city_code);
    if (subdivision_code != null) builder.append(", subdivision_code=").append(subdivision_code);
    if (district_code != null) builder.append(", district_code=").append(district_code);
    return builder.replace(0, 2, "SetUserCityResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetUserCityResponse, Builder> {
    public Long city_code;

    public Long subdivision_code;

    public Long district_code;

    public Builder() {
    }

    public Builder city_code(Long city_code) {
      this.city_code = city_code;
      return this;
    }

    public Builder subdivision_code(Long subdivision_code) {
      this.subdivision_code = subdivision_code;
      return this;
    }

    public Builder district_code(Long district_code) {
      this.district_code = district_code;
      return this;
    }

    /**
     * There is no required-field check, so a Builder with nothing set yields an all-null message.
     */
    @Override
    public SetUserCityResponse build() {
      return new SetUserCityResponse(city_code, subdivision_code, district_code, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SetUserCityResponse extends ProtoAdapter<SetUserCityResponse> {
    public ProtoAdapter_SetUserCityResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SetUserCityResponse.class);
    }

    @Override
    public int encodedSize(SetUserCityResponse value) {
      // A null code contributes 0 bytes, and the total must equal what encode() writes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.city_code)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.subdivision_code)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.district_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetUserCityResponse value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.city_code);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.subdivision_code);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.district_code);
      // The unknown bytes are appended raw after the three known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetUserCityResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be returned to endMessageAndGetUnknownFields to close this message and
      // collect the skipped tags.
      final long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the message; a duplicate tag overwrites the earlier
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.city_code(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.subdivision_code(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.district_code(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are kept so they are re-emitted on encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build() cannot throw here, so an empty payload decodes to a message with all three codes
      // null.
      return builder.build();
    }

    @Override
    public SetUserCityResponse redact(SetUserCityResponse value) {
      // Only the unknown bytes are dropped, because no field is marked for redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
