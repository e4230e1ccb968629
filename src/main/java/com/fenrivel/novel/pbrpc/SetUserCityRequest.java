/*
 * Defines an immutable Wire protobuf message carrying an app id, a device id and a city name, all
 * required, plus an optional user id and optional country, subdivision and district names.
 * Instances come either from Builder, whose build() rejects a missing required field, or from
 * ADAPTER, whose decode() reads tagged fields into a Builder and finishes with that same build().
 * encode() and encodedSize() write tags 1 to 7 in order and then append any unrecognised bytes
 * kept from decoding, so unknown fields survive a round trip. newBuilder() copies every field and
 * the unknown bytes back into a Builder for edits.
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

public final class SetUserCityRequest extends Message<SetUserCityRequest, SetUserCityRequest.Builder> {
  /**
   * ADAPTER is handed to the Message superclass in the constructor and is the codec used for this
   * type.
   */
  public static final ProtoAdapter<SetUserCityRequest> ADAPTER = new ProtoAdapter_SetUserCityRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The shown code never substitutes these defaults, so a field left unset by the builder or
   * absent from a decoded payload stays null.
   */
  public static final Long DEFAULT_APP_ID = 0L;

  public static final Long DEFAULT_DEVICE_ID = 0L;

  public static final Long DEFAULT_USER_ID = 0L;

  public static final String DEFAULT_CITY_NAME = "";

  public static final String DEFAULT_COUNTRY_NAME = "";

  public static final String DEFAULT_SUBDIVISION_NAME = "";

  public static final String DEFAULT_DISTRICT_NAME = "";

  /**
   * Tags 1 to 3 are REQUIRED: Builder.build() throws when any of them is null, which also makes
   * decoding fail for a payload that lacks one of them.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Long app_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Long device_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final String city_name;

  /**
   * Tags 4 to 7 are optional and may be null in a built or decoded message.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 4
  )
  public final Long user_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String country_name;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String subdivision_name;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
  )
  public final String district_name;

  public SetUserCityRequest(Long app_id, Long device_id, String city_name, Long user_id,
      String country_name, String subdivision_name, String district_name) {
    this(app_id, device_id, city_name, user_id, country_name, subdivision_name, district_name, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this class does not know; the shorter constructor
   * passes ByteString.EMPTY.
   */
  public SetUserCityRequest(Long app_id, Long device_id, String city_name, Long user_id,
      String country_name, String subdivision_name, String district_name,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.device_id = device_id;
    this.city_name = city_name;
    this.user_id = user_id;
    this.country_name = country_name;
    this.subdivision_name = subdivision_name;
    this.district_name = district_name;
  }


  /**
   * The unknown bytes are copied too, so a message rebuilt from this builder re-encodes them.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.device_id = device_id;
    builder.city_name = city_name;
    builder.user_id = user_id;
    builder.country_name = country_name;
    builder.subdivision_name = subdivision_name;
    builder.district_name = district_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes take part in equality, so two messages with equal fields but different
   * unrecognised data are not equal. Optional fields go through Internal.equals, which treats two
   * nulls as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SetUserCityRequest)) return false;
    SetUserCityRequest other = (SetUserCityRequest) o;
    return unknownFields().equals(other.unknownFields())
        && app_id.equals(other.app_id)
        && device_id.equals(other.device_id)
        && city_name.equals(other.city_name)
        && Internal.equals(user_id, other.user_id)
        && Internal.equals(country_name, other.country_name)
        && Internal.equals(subdivision_name, other.subdivision_name)
        && Internal.equals(district_name, other.district_name);
  }

  @Override
  public int hashCode() {
    // hashCode is the lazily cached field inherited from Message, and 0 means not yet computed, so
    // a message whose hash comes out as 0 is recomputed on each call. Each field is folded in with
    // multiplier 37, and a null optional field contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + app_id.hashCode();
      result = result * 37 + device_id.hashCode();
      result = result * 37 + city_name.hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (country_name != null ? country_name.hashCode() : 0);
      result = result * 37 + (subdivision_name != null ? subdivision_name.hashCode() : 0);
      result = result * 37 + (district_name != null ? district_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every fragment starts with ", ", and the final replace swaps those first two characters for
    // the class name and brace. For example, ", app_id=5, device_id=9, city_name=Oslo" becomes
    // "SetUserCityRequest{app_id=5, device_id=9, city_name=Oslo}".
    builder.append(", app_id=").append(app_id);
    builder.append(", device_id=").append(device_id);
    builder.append(", city_name=").append(city_name);
    // Null optional fields are left out entirely rather than printed as null.
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (country_name != null) builder.append(", country_name=").append(country_name);
    if (subdivision_name != null) builder.append(", subdivision_name=").append(subdivision_name);
    if (district_name != null) builder.append(", district_name=").append(district_name);
    return builder.replace(0, 2, "SetUserCityRequest{").append('}').toString();
  }

  /**
   * Mutable accumulator whose fields are public, so they can be filled directly or through the
   * chaining setters. Setting a field a second time overwrites the earlier value.
   */
  public static final class Builder extends Message.Builder<SetUserCityRequest, Builder> {
    public Long app_id;

    public Long device_id;

    public String city_name;

    public Long user_id;

    public String country_name;

    public String subdivision_name;

    public String district_name;

    public Builder() {
    }

    public Builder app_id(Long app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder device_id(Long device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder city_name(String city_name) {
      this.city_name = city_name;
      return this;
    }

    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder country_name(String country_name) {
      this.country_name = country_name;
      return this;
    }

    public Builder subdivision_name(String subdivision_name) {
      this.subdivision_name = subdivision_name;
      return this;
    }

    public Builder district_name(String district_name) {
      this.district_name = district_name;
      return this;
    }

    @Override
    public SetUserCityRequest build() {
      // Only the three required fields are checked here; the optional ones may stay null.
      if (app_id == null
          || device_id == null
          || city_name == null) {
        throw Internal.missingRequiredFields(app_id, "app_id",
            device_id, "device_id",
            city_name, "city_name");
      }
      // buildUnknownFields() attaches whatever bytes were gathered through addUnknownFields.
      return new SetUserCityRequest(app_id, device_id, city_name, user_id, country_name, subdivision_name, district_name, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SetUserCityRequest extends ProtoAdapter<SetUserCityRequest> {
    public ProtoAdapter_SetUserCityRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetUserCityRequest.class);
    }

    @Override
    public int encodedSize(SetUserCityRequest value) {
      // Wire's encodedSizeWithTag yields 0 for a null value, so absent optional fields cost
      // nothing. The sum must match exactly what encode() writes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.app_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.device_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.city_name)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.user_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.country_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.subdivision_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.district_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetUserCityRequest value) throws IOException {
      // Fields are written in tag order, and encodeWithTag skips null optional fields.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.app_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.device_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.city_name);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.user_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.country_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.subdivision_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.district_name);
      // The unknown bytes are appended raw after the known fields, already in tag/value form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetUserCityRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to close
      // this message's scope and collect the skipped fields.
      final long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the message. A repeated tag overwrites the earlier
      // value through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.device_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.city_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.user_id(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.country_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.subdivision_name(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.district_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read and stored so that they survive re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build() runs the required-field check, so a payload lacking tag 1, 2 or 3 makes decode
      // throw.
      return builder.build();
    }

    @Override
    public SetUserCityRequest redact(SetUserCityRequest value) {
      // No field is marked for redaction, so only the unknown bytes are dropped, and build() still
      // enforces the required fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
