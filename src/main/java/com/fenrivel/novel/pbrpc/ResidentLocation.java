/*
 * Holds one resident-location record as an immutable Wire protobuf message, with a Builder and a
 * ProtoAdapter that reads and writes the protobuf wire format. The adapter's encode writes tags 1
 * to 8 in order and then the saved unknown bytes. Its decode fills a Builder tag by tag and calls
 * build. Only resident_type is required: build throws when it is null, so a decoded message
 * without a valid tag 1 fails instead of yielding an object. The hash is cached in the inherited
 * hashCode field once it computes to a non-zero value.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.common.text.util.FieldUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.Map;

public final class ResidentLocation extends Message<ResidentLocation, ResidentLocation.Builder> {
  /**
   * Single shared codec; the constructors pass it to Message, so serializing any instance goes
   * through ProtoAdapter_ResidentLocation.
   */
  public static final ProtoAdapter<ResidentLocation> ADAPTER = new ProtoAdapter_ResidentLocation();

  private static final long serialVersionUID = 0L;

  public static final ResidentType DEFAULT_RESIDENT_TYPE = ResidentType.Main;

  public static final Double DEFAULT_CONFIDENCE = 0D;

  /**
   * The four confidence defaults form a chain that ends at the same 0.0. Neither decode nor build
   * applies these defaults, so an absent field stays null rather than taking these values.
   */
  public static final Double DEFAULT_COUNTRY_CONFIDENCE = DEFAULT_CONFIDENCE;

  public static final Double DEFAULT_SUBDIVISIONS_CONFIDENCE = DEFAULT_COUNTRY_CONFIDENCE;

  public static final Double DEFAULT_CITY_CONFIDENCE = DEFAULT_SUBDIVISIONS_CONFIDENCE;

  public static final Integer DEFAULT_LOG_NUM = 0;

  /**
   * Marked REQUIRED; equals and hashCode call methods on it without a null check, and build
   * refuses to proceed without it.
   */
  @WireField(
      adapter = "com.fenrivel.novel.pbrpc.ResidentType#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final ResidentType resident_type;

  @WireField(
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER",
      tag = 2
  )
  public final Location location;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 3
  )
  public final Double confidence;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 4
  )
  public final Double country_confidence;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 5
  )
  public final Double subdivisions_confidence;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 6
  )
  public final Double city_confidence;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 7
  )
  public final Integer log_num;

  /**
   * On the wire, each map entry is its own tag-8 record, and decode merges all such records into
   * one map.
   */
  @WireField(
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 8
  )
  public final Map<String, Location> locations;

  public ResidentLocation(ResidentType resident_type, Location location, Double confidence,
      Double country_confidence, Double subdivisions_confidence, Double city_confidence,
      Integer log_num, Map<String, Location> locations) {
    this(resident_type, location, confidence, country_confidence, subdivisions_confidence, city_confidence, log_num, locations, ByteString.EMPTY);
  }

  /**
   * Takes the unknown bytes kept from decoding so that encode writes them back unchanged; the
   * shorter constructor passes ByteString.EMPTY instead.
   */
  public ResidentLocation(ResidentType resident_type, Location location, Double confidence,
      Double country_confidence, Double subdivisions_confidence, Double city_confidence,
      Integer log_num, Map<String, Location> locations, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.resident_type = resident_type;
    this.location = location;
    this.confidence = confidence;
    this.country_confidence = country_confidence;
    this.subdivisions_confidence = subdivisions_confidence;
    this.city_confidence = city_confidence;
    this.log_num = log_num;
    this.locations = Internal.immutableCopyOf("locations", locations);
  }

  /**
   * Carries every field and the unknown bytes into a fresh Builder, so a copy that is changed and
   * rebuilt still re-encodes data this class does not model.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.resident_type = resident_type;
    builder.location = location;
    builder.confidence = confidence;
    builder.country_confidence = country_confidence;
    builder.subdivisions_confidence = subdivisions_confidence;
    builder.city_confidence = city_confidence;
    builder.log_num = log_num;
    builder.locations = Internal.copyOf(locations);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ResidentLocation)) return false;
    ResidentLocation o = (ResidentLocation) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different unrecognised bytes are not equal; Internal.equals handles the nullable fields.
    return unknownFields().equals(o.unknownFields())
        && resident_type.equals(o.resident_type)
        && Internal.equals(location, o.location)
        && Internal.equals(confidence, o.confidence)
        && Internal.equals(country_confidence, o.country_confidence)
        && Internal.equals(subdivisions_confidence, o.subdivisions_confidence)
        && Internal.equals(city_confidence, o.city_confidence)
        && Internal.equals(log_num, o.log_num)
        && locations.equals(o.locations);
  }

  @Override
  public int hashCode() {
    // Zero marks "not yet computed", so a message whose hash works out to 0 is recomputed on every
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with 0 for a null field; for
      // example, a running 2 and a field hash of 5 give 2*37+5 = 79.
      result = result * 37 + resident_type.hashCode();
      result = result * 37 + (location != null ? location.hashCode() : 0);
      result = result * 37 + (confidence != null ? confidence.hashCode() : 0);
      result = result * 37 + (country_confidence != null ? country_confidence.hashCode() : 0);
      result = result * 37 + (subdivisions_confidence != null ? subdivisions_confidence.hashCode() : 0);
      result = result * 37 + (city_confidence != null ? city_confidence.hashCode() : 0);
      result = result * 37 + (log_num != null ? log_num.hashCode() : 0);
      result = result * 37 + locations.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = FieldUtils.builderOf(", resident_type=");
    builder.append(resident_type);
    if (location != null) builder.append(", location=").append(location);
    if (confidence != null) builder.append(", confidence=").append(confidence);
    if (country_confidence != null) builder.append(", country_confidence=").append(country_confidence);
    if (subdivisions_confidence != null) builder.append(", subdivisions_confidence=").append(subdivisions_confidence);
    if (city_confidence != null) builder.append(", city_confidence=").append(city_confidence);
    if (log_num != null) builder.append(", log_num=").append(log_num);
    // An empty map is left out of the text, just as the null fields above are.
    if (!locations.isEmpty()) builder.append(", locations=").append(locations);
    // the leading ", " is replaced by the type name and the braces close the text
    return FieldUtils.replaceAndAppend(builder, 0, 2, "ResidentLocation{", '}');
  }

  /**
   * Mutable collector used by callers and by decode; its fields stay null until set, and only
   * build checks the required field.
   */
  public static final class Builder extends Message.Builder<ResidentLocation, Builder> {
    public ResidentType resident_type;

    public Location location;

    public Double confidence;

    public Double country_confidence;

    public Double subdivisions_confidence;

    public Double city_confidence;

    public Integer log_num;

    public Map<String, Location> locations;

    public Builder() {
      // Starts with an empty mutable map so decode can call putAll on it directly.
      locations = Internal.newMutableMap();
    }

    public Builder resident_type(ResidentType resident_type) {
      this.resident_type = resident_type;
      return this;
    }

    public Builder location(Location location) {
      this.location = location;
      return this;
    }

    public Builder confidence(Double confidence) {
      this.confidence = confidence;
      return this;
    }

    public Builder country_confidence(Double country_confidence) {
      this.country_confidence = country_confidence;
      return this;
    }

    public Builder subdivisions_confidence(Double subdivisions_confidence) {
      this.subdivisions_confidence = subdivisions_confidence;
      return this;
    }

    public Builder city_confidence(Double city_confidence) {
      this.city_confidence = city_confidence;
      return this;
    }

    public Builder log_num(Integer log_num) {
      this.log_num = log_num;
      return this;
    }

    public Builder locations(Map<String, Location> locations) {
      // Rejects maps with null entries up front; the map object itself is then stored by
      // reference, so changes made to it before build show up in the result.
      Internal.checkElementsNotNull(locations);
      this.locations = locations;
      return this;
    }

    @Override
    public ResidentLocation build() {
      // resident_type is the only field checked; every other field may stay null.
      if (resident_type == null) {
        throw Internal.missingRequiredFields(resident_type, "resident_type");
      }
      return new ResidentLocation(resident_type, location, confidence, country_confidence, subdivisions_confidence, city_confidence, log_num, locations, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_ResidentLocation extends ProtoAdapter<ResidentLocation> {
    /**
     * Map codec built from the string key adapter and Location.ADAPTER; it writes each entry as a
     * nested key/value record.
     */
    private final ProtoAdapter<Map<String, Location>> locations = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, Location.ADAPTER);

    public ProtoAdapter_ResidentLocation() {
      super(FieldEncoding.LENGTH_DELIMITED, ResidentLocation.class);
    }

    @Override
    public int encodedSize(ResidentLocation value) {
      // Sums each field's tagged size, with a null field counting 0 bytes; for example, a set
      // confidence costs 9 bytes: 1 tag byte and 8 for the double.
      return ResidentType.ADAPTER.encodedSizeWithTag(1, value.resident_type)
          + Location.ADAPTER.encodedSizeWithTag(2, value.location)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.confidence)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.country_confidence)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.subdivisions_confidence)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.city_confidence)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.log_num)
          + locations.encodedSizeWithTag(8, value.locations)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResidentLocation value) throws IOException {
      // Writes fields in tag order, skipping nulls, then appends the kept unknown bytes unchanged,
      // so the byte count matches encodedSize.
      ResidentType.ADAPTER.encodeWithTag(writer, 1, value.resident_type);
      Location.ADAPTER.encodeWithTag(writer, 2, value.location);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.confidence);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.country_confidence);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.subdivisions_confidence);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.city_confidence);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.log_num);
      locations.encodeWithTag(writer, 8, value.locations);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResidentLocation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag for a single-valued field
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.resident_type(ResidentType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number that ResidentType does not define is kept as an unknown varint under tag
              // 1 and leaves resident_type null, so build throws unless a valid tag 1 also
              // appears.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.location(Location.ADAPTER.decode(reader)); break;
          case 3: builder.confidence(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 4: builder.country_confidence(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 5: builder.subdivisions_confidence(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 6: builder.city_confidence(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 7: builder.log_num(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-8 record decodes to a one-entry map that is merged in; a repeated key keeps
          // the last value read.
          case 8: builder.locations.putAll(locations.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader and collected by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must come after the loop, since the token closes this nested message; build then applies
      // the required-field check.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ResidentLocation redact(ResidentLocation value) {
      // Returns a copy in which the nested Location and every map value pass through
      // Location.ADAPTER.redact and the unknown bytes are dropped; the scalar fields are kept as
      // they are.
      Builder builder = value.newBuilder();
      if (builder.location != null) builder.location = Location.ADAPTER.redact(builder.location);
      Internal.redactElements(builder.locations, Location.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
