/*
 * Defines an immutable Wire protobuf message for one Bluetooth or beacon sighting: identifiers,
 * signal strength, beacon numbering, beacon type, raw data and a timestamp. Each field is optional
 * and is null when absent. Values are collected in the nested Builder and frozen by build(), and
 * newBuilder() copies a message back into a builder for editing. The nested adapter turns bytes
 * into messages by filling a builder tag by tag. It turns messages into bytes by writing fields in
 * tag order, followed by any unknown bytes kept from decoding, so data this schema does not name
 * survives a round trip.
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

public final class Bluetooth extends Message<Bluetooth, Bluetooth.Builder> {
  /**
   * Single shared codec instance; the constructor hands it to the base class, so every Bluetooth
   * is encoded and decoded through ProtoAdapter_Bluetooth.
   */
  public static final ProtoAdapter<Bluetooth> ADAPTER = new ProtoAdapter_Bluetooth();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default values; a field left unset on a built or decoded message stays null rather than
   * taking these values, so a caller needing a non-null value must fall back to them itself.
   */
  public static final String DEFAULT_BSSID = "";

  public static final String DEFAULT_SSID = "";

  public static final Long DEFAULT_RSSI = 0L;

  public static final String DEFAULT_UUID = "";

  public static final Long DEFAULT_MAJOR = 0L;

  public static final Long DEFAULT_MINOR = 0L;

  public static final BeaconType DEFAULT_BEACON_TYPE = BeaconType.Unknown;

  public static final String DEFAULT_RAW_DATA = "";

  public static final Long DEFAULT_TIMESTAMP = 0L;

  /**
   * Fields are public, final and may be null; the tag numbers in these annotations must match the
   * literal tags used in encodedSize, encode and decode below.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bssid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ssid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long rssi;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uuid;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long major;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long minor;

  /**
   * Read through BeaconType's own adapter; a wire number with no matching constant leaves this
   * null and is kept as an unknown field instead (see decode).
   */
  @WireField(
      tag = 7,
      adapter = "com.fenrivel.novel.pbrpc.BeaconType#ADAPTER"
  )
  public final BeaconType beacon_type;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String raw_data;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  /**
   * Convenience constructor for a message that has no unknown bytes to carry.
   */
  public Bluetooth(String bssid, String ssid, Long rssi, String uuid, Long major, Long minor,
      BeaconType beacon_type, String raw_data, Long timestamp) {
    this(bssid, ssid, rssi, uuid, major, minor, beacon_type, raw_data, timestamp, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build(); values are stored exactly as given, with no null checks and
   * no defaults applied.
   */
  public Bluetooth(String bssid, String ssid, Long rssi, String uuid, Long major, Long minor,
      BeaconType beacon_type, String raw_data, Long timestamp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bssid = bssid;
    this.ssid = ssid;
    this.rssi = rssi;
    this.uuid = uuid;
    this.major = major;
    this.minor = minor;
    this.beacon_type = beacon_type;
    this.raw_data = raw_data;
    this.timestamp = timestamp;
  }

  /**
   * Copies every field and the unknown-field bytes into a fresh builder, so editing the builder
   * never changes this message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bssid = bssid;
    builder.ssid = ssid;
    builder.rssi = rssi;
    builder.uuid = uuid;
    builder.major = major;
    builder.minor = minor;
    builder.beacon_type = beacon_type;
    builder.raw_data = raw_data;
    builder.timestamp = timestamp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Bluetooth)) return false;
    Bluetooth o = (Bluetooth) other;
    // Equal only when all nine fields and the raw unknown-field bytes match; Internal.equals
    // treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bssid, o.bssid)
        && Internal.equals(ssid, o.ssid)
        && Internal.equals(rssi, o.rssi)
        && Internal.equals(uuid, o.uuid)
        && Internal.equals(major, o.major)
        && Internal.equals(minor, o.minor)
        && Internal.equals(beacon_type, o.beacon_type)
        && Internal.equals(raw_data, o.raw_data)
        && Internal.equals(timestamp, o.timestamp);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 is recomputed on each call but always yields the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counted as 0, so the
      // order of fields matters to the result.
      result = result * 37 + (bssid != null ? bssid.hashCode() : 0);
      result = result * 37 + (ssid != null ? ssid.hashCode() : 0);
      result = result * 37 + (rssi != null ? rssi.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (major != null ? major.hashCode() : 0);
      result = result * 37 + (minor != null ? minor.hashCode() : 0);
      result = result * 37 + (beacon_type != null ? beacon_type.hashCode() : 0);
      result = result * 37 + (raw_data != null ? raw_data.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are listed, each prefixed with a comma and a space; the whole buffer is
    // then passed to FieldUtils.wrapFields with the type label and closing brace.
    StringBuilder builder = new StringBuilder();
    if (bssid != null) builder.append(", bssid=").append(bssid);
    if (ssid != null) builder.append(", ssid=").append(ssid);
    if (rssi != null) builder.append(", rssi=").append(rssi);
    if (uuid != null) builder.append(", uuid=").append(uuid);
    if (major != null) builder.append(", major=").append(major);
    if (minor != null) builder.append(", minor=").append(minor);
    if (beacon_type != null) builder.append(", beacon_type=").append(beacon_type);
    if (raw_data != null) builder.append(", raw_data=").append(raw_data);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    return FieldUtils.wrapFields(builder, 0,2,"Bluetooth{",'}');
  }

  /**
   * Length-delimited codec: when a Bluetooth is nested in another message it is written as a
   * length prefix followed by its fields.
   */
  public static final class ProtoAdapter_Bluetooth extends ProtoAdapter<Bluetooth> {
    public ProtoAdapter_Bluetooth() {
      super(FieldEncoding.LENGTH_DELIMITED, Bluetooth.class);
    }

    @Override
    public int encodedSize(Bluetooth value) {
      // Must stay in step with encode: a null field adds 0 here and writes nothing there, and the
      // unknown bytes are counted at their raw size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.bssid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ssid)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.rssi)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.uuid)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.major)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.minor)
          + BeaconType.ADAPTER.encodedSizeWithTag(7, value.beacon_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.raw_data)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.timestamp)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Bluetooth value) throws IOException {
      // Fields go out in ascending tag order, then the unknown-field bytes are written verbatim so
      // a decode followed by an encode keeps them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bssid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ssid);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.rssi);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.uuid);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.major);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.minor);
      BeaconType.ADAPTER.encodeWithTag(writer, 7, value.beacon_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.raw_data);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.timestamp);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Bluetooth decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessageAndGetUnknownFields; nextTag
      // returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice the setter simply runs again, so the last value on the wire
          // wins.
          case 1: builder.bssid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.ssid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.rssi(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.major(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.minor(ProtoAdapter.INT64.decode(reader)); break;
          case 7: {
            try {
              builder.beacon_type(BeaconType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number outside BeaconType is not dropped: it is stored as a varint unknown
              // field under tag 7, so beacon_type stays null while re-encoding writes the same
              // number back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.raw_data(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Tags other than 1 to 9 are skipped here and collected by the reader, then attached
            // to the message after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * No field is marked as redacted, so redaction copies the message and removes only the unknown
     * fields.
     */
    @Override
    public Bluetooth redact(Bluetooth value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object; fields may be set directly or through the chaining setters below
   * before calling build().
   */
  public static final class Builder extends Message.Builder<Bluetooth, Builder> {
    public String bssid;

    public String ssid;

    public Long rssi;

    public String uuid;

    public Long major;

    public Long minor;

    public BeaconType beacon_type;

    public String raw_data;

    public Long timestamp;

    @Override
    public Bluetooth build() {
      // buildUnknownFields() supplies the bytes gathered through addUnknownField(s); no field is
      // checked here, so any of them may still be null.
      return new Bluetooth(bssid, ssid, rssi, uuid, major, minor, beacon_type, raw_data, timestamp, super.buildUnknownFields());
    }

    public Builder bssid(String bssid) {
      this.bssid = bssid;
      return this;
    }

    public Builder ssid(String ssid) {
      this.ssid = ssid;
      return this;
    }

    public Builder rssi(Long rssi) {
      this.rssi = rssi;
      return this;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder major(Long major) {
      this.major = major;
      return this;
    }

    public Builder minor(Long minor) {
      this.minor = minor;
      return this;
    }

    public Builder beacon_type(BeaconType beacon_type) {
      this.beacon_type = beacon_type;
      return this;
    }

    public Builder raw_data(String raw_data) {
      this.raw_data = raw_data;
      return this;
    }

    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
  }
}
