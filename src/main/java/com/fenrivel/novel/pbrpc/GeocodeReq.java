/*
 * Defines an immutable Wire protobuf message made only of four optional strings: raw_gps_info, ip,
 * iso_language and world_view, under tags 1 to 4. Callers build it through the Builder's chained
 * setters or the constructors, and ADAPTER turns it into bytes in tag order and back again. A
 * field that is never set stays null, is skipped on the wire, and is left out of toString.
 * Unrecognised tags survive a decode and re-encode through unknownFields.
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

public final class GeocodeReq extends Message<GeocodeReq, GeocodeReq.Builder> {
  /**
   * One shared adapter, passed to the Message base by the constructor and used for all encoding
   * and decoding of this type.
   */
  public static final ProtoAdapter<GeocodeReq> ADAPTER = new ProtoAdapter_GeocodeReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_RAW_GPS_INFO = "";

  public static final String DEFAULT_IP = "";

  public static final String DEFAULT_ISO_LANGUAGE = "";

  public static final String DEFAULT_WORLD_VIEW = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String raw_gps_info;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ip;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String iso_language;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String world_view;

  public GeocodeReq(String raw_gps_info, String ip, String iso_language, String world_view) {
    this(raw_gps_info, ip, iso_language, world_view, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes are kept as given and appended after the four strings on encode. The
   * four-argument constructor passes ByteString.EMPTY, so a message built that way carries none.
   */
  public GeocodeReq(String raw_gps_info, String ip, String iso_language, String world_view,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.raw_gps_info = raw_gps_info;
    this.ip = ip;
    this.iso_language = iso_language;
    this.world_view = world_view;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.raw_gps_info = raw_gps_info;
    builder.ip = ip;
    builder.iso_language = iso_language;
    builder.world_view = world_view;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GeocodeReq)) return false;
    GeocodeReq o = (GeocodeReq) other;
    // Unknown fields are compared first, so messages with equal strings but different unknown
    // bytes are unequal. Internal.equals treats two nulls as equal and a null and a non-null value
    // as different.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(raw_gps_info, o.raw_gps_info)
        && Internal.equals(ip, o.ip)
        && Internal.equals(iso_language, o.iso_language)
        && Internal.equals(world_view, o.world_view);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field, so swapping the values of ip and
      // iso_language changes the hash. A null field adds 0.
      result = result * 37 + (raw_gps_info != null ? raw_gps_info.hashCode() : 0);
      result = result * 37 + (ip != null ? ip.hashCode() : 0);
      result = result * 37 + (iso_language != null ? iso_language.hashCode() : 0);
      result = result * 37 + (world_view != null ? world_view.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (raw_gps_info != null) builder.append(", raw_gps_info=").append(raw_gps_info);
    if (ip != null) builder.append(", ip=").append(ip);
    if (iso_language != null) builder.append(", iso_language=").append(iso_language);
    if (world_view != null) builder.append(", world_view=").append(world_view);
    // Only non-null fields are appended, each after a ", " separator. The text is then passed with
    // its prefix and closing brace to FieldUtils.wrapFields.
    return FieldUtils.wrapFields(builder, 0, 2, "GeocodeReq{", '}');
  }

  public static final class Builder extends Message.Builder<GeocodeReq, Builder> {
    public String raw_gps_info;

    public String ip;

    public String iso_language;

    public String world_view;

    public Builder() {
    }

    public Builder raw_gps_info(String raw_gps_info) {
      this.raw_gps_info = raw_gps_info;
      return this;
    }

    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    public Builder iso_language(String iso_language) {
      this.iso_language = iso_language;
      return this;
    }

    public Builder world_view(String world_view) {
      this.world_view = world_view;
      return this;
    }

    @Override
    public GeocodeReq build() {
      return new GeocodeReq(raw_gps_info, ip, iso_language, world_view, buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GeocodeReq extends ProtoAdapter<GeocodeReq> {
    public ProtoAdapter_GeocodeReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GeocodeReq.class);
    }

    @Override
    public int encodedSize(GeocodeReq value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.raw_gps_info)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.iso_language)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.world_view)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GeocodeReq value) throws IOException {
      // The fields written here must match those summed in encodedSize. A parent message uses that
      // size as this message's length prefix, since the adapter is LENGTH_DELIMITED.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.raw_gps_info);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.iso_language);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.world_view);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GeocodeReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 1 to 4 map to the four setters, and a repeated tag keeps only its last value. Any
      // other tag is read by readUnknownField and collected until endMessageAndGetUnknownFields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.raw_gps_info(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.world_view(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GeocodeReq redact(GeocodeReq value) {
      Builder builder = value.newBuilder();
      // None of the four strings has a redaction rule, so they come back unchanged and only the
      // unknown fields are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
