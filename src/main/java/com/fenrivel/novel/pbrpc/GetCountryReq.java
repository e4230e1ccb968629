/*
 * Holds a country lookup request as an immutable protobuf message serialized with Wire: a required
 * device_id plus optional mcc, ip, locate_priority, app_id, region and language strings. Instances
 * are made through the nested Builder, whose build() rejects a missing device_id, and newBuilder()
 * copies an instance back into a Builder for edits. The nested adapter writes tags 1 to 11 in
 * order and then the preserved unknown bytes. It reads tags in any order, keeping unrecognised
 * tags and unknown enum numbers as unknown fields so a decode and re-encode keeps them. equals and
 * hashCode cover every field plus the unknown bytes, and the hash is cached after first use.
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

public final class GetCountryReq extends Message<GetCountryReq, GetCountryReq.Builder> {
  /**
   * One shared codec for the type; each constructor hands it to the superclass, so Message's own
   * encode and serialization paths route through this adapter.
   */
  public static final ProtoAdapter<GetCountryReq> ADAPTER = new ProtoAdapter_GetCountryReq();

  private static final long serialVersionUID = 0L;

  /**
   * Schema defaults for each field; decode() below does not substitute them, so a field absent
   * from the wire stays null in the decoded message.
   */
  public static final String DEFAULT_DEVICE_ID = "";

  public static final String DEFAULT_MCC = "";

  public static final String DEFAULT_IP = "";

  public static final LocatePriority DEFAULT_LOCATE_PRIORITY = LocatePriority.Param;

  public static final String DEFAULT_APP_ID = "";

  public static final String DEFAULT_CARRIER_REGION = "";

  public static final String DEFAULT_SYSTEM_REGION = "";

  public static final String DEFAULT_NETWORK_SIM_REGION = "";

  public static final String DEFAULT_SYSTEM_LANGUAGE = "";

  public static final String DEFAULT_LOCALE = "";

  public static final String DEFAULT_ISO_LANGUAGE = "";

  /**
   * Required field: Builder.build() throws when it is null, which is why equals, hashCode and
   * toString use it without a null check.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String device_id;

  /**
   * 移动国家码
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mcc;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ip;

  /**
   * 国家码获取优先级
   */
  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.LocatePriority#ADAPTER"
  )
  public final LocatePriority locate_priority;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_id;

  /**
   * 运营商region
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String carrier_region;

  /**
   * 系统region
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String system_region;

  /**
   * sim卡region
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String network_sim_region;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String system_language;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locale;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String iso_language;

  /**
   * Shortcut for a message with no unknown fields; it delegates with ByteString.EMPTY.
   */
  public GetCountryReq(String device_id, String mcc, String ip, LocatePriority locate_priority,
      String app_id, String carrier_region, String system_region, String network_sim_region,
      String system_language, String locale, String iso_language) {
    this(device_id, mcc, ip, locate_priority, app_id, carrier_region, system_region, network_sim_region, system_language, locale, iso_language, ByteString.EMPTY);
  }

  /**
   * Stores every argument as given and does no required-field check itself; that check lives only
   * in Builder.build().
   */
  public GetCountryReq(String device_id, String mcc, String ip, LocatePriority locate_priority,
      String app_id, String carrier_region, String system_region, String network_sim_region,
      String system_language, String locale, String iso_language, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device_id = device_id;
    this.mcc = mcc;
    this.ip = ip;
    this.locate_priority = locate_priority;
    this.app_id = app_id;
    this.carrier_region = carrier_region;
    this.system_region = system_region;
    this.network_sim_region = network_sim_region;
    this.system_language = system_language;
    this.locale = locale;
    this.iso_language = iso_language;
  }

  @Override
  public GetCountryReq.Builder newBuilder() {
    GetCountryReq.Builder builder = new GetCountryReq.Builder();
    builder.device_id = device_id;
    builder.mcc = mcc;
    builder.ip = ip;
    builder.locate_priority = locate_priority;
    builder.app_id = app_id;
    builder.carrier_region = carrier_region;
    builder.system_region = system_region;
    builder.network_sim_region = network_sim_region;
    builder.system_language = system_language;
    builder.locale = locale;
    builder.iso_language = iso_language;
    // Carrying the unknown bytes over means a message rebuilt from a decoded one re-encodes the
    // same extra fields.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCountryReq)) return false;
    GetCountryReq o = (GetCountryReq) other;
    // Unknown bytes are compared first; device_id is compared directly, while the optional fields
    // go through Internal.equals, which treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && device_id.equals(o.device_id)
        && Internal.equals(mcc, o.mcc)
        && Internal.equals(ip, o.ip)
        && Internal.equals(locate_priority, o.locate_priority)
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(carrier_region, o.carrier_region)
        && Internal.equals(system_region, o.system_region)
        && Internal.equals(network_sim_region, o.network_sim_region)
        && Internal.equals(system_language, o.system_language)
        && Internal.equals(locale, o.locale)
        && Internal.equals(iso_language, o.iso_language);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache inherited from Message; 0 means not yet computed, so a message whose
    // hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as result * 37 + its hash, with null adding 0; for example, a
      // running value of 5 followed by a null mcc gives 185.
      result = result * 37 + device_id.hashCode();
      result = result * 37 + (mcc != null ? mcc.hashCode() : 0);
      result = result * 37 + (ip != null ? ip.hashCode() : 0);
      result = result * 37 + (locate_priority != null ? locate_priority.hashCode() : 0);
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (carrier_region != null ? carrier_region.hashCode() : 0);
      result = result * 37 + (system_region != null ? system_region.hashCode() : 0);
      result = result * 37 + (network_sim_region != null ? network_sim_region.hashCode() : 0);
      result = result * 37 + (system_language != null ? system_language.hashCode() : 0);
      result = result * 37 + (locale != null ? locale.hashCode() : 0);
      result = result * 37 + (iso_language != null ? iso_language.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // device_id is always printed, and each other field appears only when it is non-null.
    StringBuilder builder = FieldUtils.newBuilderWith(", device_id=");
    builder.append(device_id);
    if (mcc != null) { builder.append(", mcc="); builder.append(mcc); }
    if (ip != null) { builder.append(", ip="); builder.append(ip); }
    if (locate_priority != null) { builder.append(", locate_priority="); builder.append(locate_priority); }
    if (app_id != null) { builder.append(", app_id="); builder.append(app_id); }
    if (carrier_region != null) { builder.append(", carrier_region="); builder.append(carrier_region); }
    if (system_region != null) { builder.append(", system_region="); builder.append(system_region); }
    if (network_sim_region != null) { builder.append(", network_sim_region="); builder.append(network_sim_region); }
    if (system_language != null) { builder.append(", system_language="); builder.append(system_language); }
    if (locale != null) { builder.append(", locale="); builder.append(locale); }
    if (iso_language != null) { builder.append(", iso_language="); builder.append(iso_language); }
    return FieldUtils.closeBuilder(builder, 0, 2, "GetCountryReq{", '}');
  }

  public static final class ProtoAdapter_GetCountryReq extends ProtoAdapter<GetCountryReq> {
    public ProtoAdapter_GetCountryReq() {
      // LENGTH_DELIMITED because when this message is nested in another it is written as a length
      // prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GetCountryReq.class);
    }

    @Override
    public int encodedSize(GetCountryReq value) {
      // Must count exactly what encode() writes: a null field adds 0, and a set string adds tag,
      // length and bytes, e.g. device_id "abc" gives 1 + 1 + 3 = 5 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.mcc)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ip)
          + LocatePriority.ADAPTER.encodedSizeWithTag(4, value.locate_priority)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.carrier_region)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.system_region)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.network_sim_region)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.system_language)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.locale)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.iso_language)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCountryReq value) throws IOException {
      // Fields go out in ascending tag order, and a null value writes nothing, so unset optional
      // fields cost no bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mcc);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ip);
      LocatePriority.ADAPTER.encodeWithTag(writer, 4, value.locate_priority);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.carrier_region);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.system_region);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.network_sim_region);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.system_language);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.locale);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.iso_language);
      // Unknown fields are appended raw after the known ones, as they were collected on decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCountryReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields so the
      // reader can close this message's bounds and hand over the unknown bytes it buffered.
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message; if a tag repeats, the later value
      // replaces the earlier one because each setter just overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.mcc(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            try {
              builder.locate_priority(LocatePriority.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number that LocatePriority does not define is kept as an unknown varint under
              // tag 4 rather than failing the decode, so re-encoding still emits it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.carrier_region(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.system_region(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.network_sim_region(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.system_language(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.locale(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag above 11 or otherwise unrecognised is buffered by the reader and returned
            // with the unknown fields at the end.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build() throws when tag 1 never appeared, so decoding input without device_id fails here.
      return builder.build();
    }

    @Override
    public GetCountryReq redact(GetCountryReq value) {
      // No field is marked redacted, so redaction only drops the unknown fields; all known values
      // are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetCountryReq, Builder> {
    /**
     * Public mutable slots, all null until set; decode() and newBuilder() fill them directly or
     * through the setters.
     */
    public String device_id;

    public String mcc;

    public String ip;

    public LocatePriority locate_priority;

    public String app_id;

    public String carrier_region;

    public String system_region;

    public String network_sim_region;

    public String system_language;

    public String locale;

    public String iso_language;

    public Builder() {
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    /**
     * 移动国家码
     */
    public Builder mcc(String mcc) {
      this.mcc = mcc;
      return this;
    }

    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    /**
     * 国家码获取优先级
     */
    public Builder locate_priority(LocatePriority locate_priority) {
      this.locate_priority = locate_priority;
      return this;
    }

    public Builder app_id(String app_id) {
      this.app_id = app_id;
      return this;
    }

    /**
     * 运营商region
     */
    public Builder carrier_region(String carrier_region) {
      this.carrier_region = carrier_region;
      return this;
    }

    /**
     * 系统region
     */
    public Builder system_region(String system_region) {
      this.system_region = system_region;
      return this;
    }

    /**
     * sim卡region
     */
    public Builder network_sim_region(String network_sim_region) {
      this.network_sim_region = network_sim_region;
      return this;
    }

    public Builder system_language(String system_language) {
      this.system_language = system_language;
      return this;
    }

    public Builder locale(String locale) {
      this.locale = locale;
      return this;
    }

    public Builder iso_language(String iso_language) {
      this.iso_language = iso_language;
      return this;
    }

    @Override
    public GetCountryReq build() {
      // Only device_id is required; every other field may stay null.
      if (device_id == null) {
        throw Internal.missingRequiredFields(device_id, "device_id");
      }
      return new GetCountryReq(device_id, mcc, ip, locate_priority, app_id, carrier_region, system_region, network_sim_region, system_language, locale, iso_language, super.buildUnknownFields());
    }
  }
}
