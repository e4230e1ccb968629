/*
 * Defines an immutable protobuf request message with a required Device (tag 1) and seven optional
 * string and integer fields (tags 2 to 8), plus a mutable Builder and a Wire ProtoAdapter.
 * Decoding runs through the adapter into a fresh Builder, and its build() rejects a missing
 * device. Encoding reads the message's public final fields in tag order and then appends any
 * unknown bytes kept from decoding. newBuilder copies a message back into a Builder, which is how
 * redact makes its altered copy, and equality and the cached hash cover every field plus those
 * unknown bytes.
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

public final class CASDeviceRequest extends Message<CASDeviceRequest, CASDeviceRequest.Builder> {
  /**
   * This single adapter instance is handed to the superclass constructor, so every encode and
   * decode of this type goes through it, while the nested device uses Device's own ADAPTER.
   */
  public static final ProtoAdapter<CASDeviceRequest> ADAPTER = new ProtoAdapter_CASDeviceRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IP = "";

  public static final String DEFAULT_USER_AGENT = "";

  public static final String DEFAULT_CHANNEL = "";

  public static final Integer DEFAULT_SDK_TARGET_VERSION = 0;

  public static final String DEFAULT_SDK_VERSION = "";

  public static final String DEFAULT_RULE_VERSION = "";

  /**
   * This is the same boxed zero as DEFAULT_SDK_TARGET_VERSION, so both defaults equal 0.
   */
  public static final Integer DEFAULT_APP_ID = DEFAULT_SDK_TARGET_VERSION;

  /**
   * Tag 1 is required, and Builder.build() throws when it is null, so a decoded request must
   * contain this field.
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Device#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Device device;

  /**
   * Each optional field uses null to mean absent: Wire's encodeWithTag writes nothing for it,
   * encodedSizeWithTag counts it as 0 bytes, and toString leaves it out.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ip;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_agent;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String channel;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer sdk_target_version;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sdk_version;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rule_version;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer app_id;

  /**
   * This constructor is for messages built in code, which have no unrecognised wire data to carry,
   * so it passes ByteString.EMPTY.
   */
  public CASDeviceRequest(Device device, String ip, String user_agent, String channel,
      Integer sdk_target_version, String sdk_version, String rule_version, Integer app_id) {
    this(device, ip, user_agent, channel, sdk_target_version, sdk_version, rule_version, app_id, ByteString.EMPTY);
  }

  /**
   * The values are stored exactly as given; the required check on device happens only in
   * Builder.build(), not here.
   */
  public CASDeviceRequest(Device device, String ip, String user_agent, String channel,
      Integer sdk_target_version, String sdk_version, String rule_version, Integer app_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device = device;
    this.ip = ip;
    this.user_agent = user_agent;
    this.channel = channel;
    this.sdk_target_version = sdk_target_version;
    this.sdk_version = sdk_version;
    this.rule_version = rule_version;
    this.app_id = app_id;
  }

  /**
   * Every field and the retained unknown bytes are copied, so building the returned Builder
   * unchanged gives a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device = device;
    builder.ip = ip;
    builder.user_agent = user_agent;
    builder.channel = channel;
    builder.sdk_target_version = sdk_target_version;
    builder.sdk_version = sdk_version;
    builder.rule_version = rule_version;
    builder.app_id = app_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CASDeviceRequest)) return false;
    CASDeviceRequest o = (CASDeviceRequest) other;
    // Unknown bytes are compared too, so two requests with the same known fields but different
    // unrecognised data are unequal; device uses its own equals, and the optional fields use
    // Internal.equals, which treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && device.equals(o.device)
        && Internal.equals(ip, o.ip)
        && Internal.equals(user_agent, o.user_agent)
        && Internal.equals(channel, o.channel)
        && Internal.equals(sdk_target_version, o.sdk_target_version)
        && Internal.equals(sdk_version, o.sdk_version)
        && Internal.equals(rule_version, o.rule_version)
        && Internal.equals(app_id, o.app_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // true hash of 0 is simply recomputed on each call, which is harmless because the fields never
    // change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0; for example, a running value r followed by a null ip gives r*37 + 0.
      result = result * 37 + device.hashCode();
      result = result * 37 + (ip != null ? ip.hashCode() : 0);
      result = result * 37 + (user_agent != null ? user_agent.hashCode() : 0);
      result = result * 37 + (channel != null ? channel.hashCode() : 0);
      result = result * 37 + (sdk_target_version != null ? sdk_target_version.hashCode() : 0);
      result = result * 37 + (sdk_version != null ? sdk_version.hashCode() : 0);
      result = result * 37 + (rule_version != null ? rule_version.hashCode() : 0);
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each piece begins with a ", " separator, device is always written, and the optionals follow
    // in tag order only when non-null; the final call gets offsets 0 and 2, which span the first
    // separator, along with the class prefix and closing brace.
    StringBuilder builder = FieldUtils.newStringBuilder(", device=");
    builder.append(device);
    if (ip != null) builder.append(", ip=").append(ip);
    if (user_agent != null) builder.append(", user_agent=").append(user_agent);
    if (channel != null) builder.append(", channel=").append(channel);
    if (sdk_target_version != null) builder.append(", sdk_target_version=").append(sdk_target_version);
    if (sdk_version != null) builder.append(", sdk_version=").append(sdk_version);
    if (rule_version != null) builder.append(", rule_version=").append(rule_version);
    if (app_id != null) builder.append(", app_id=").append(app_id);
    return FieldUtils.replaceAndAppend(builder, 0, 2, "CASDeviceRequest{", '}');
  }

  /**
   * The setters overwrite earlier values, so the last value set wins, and decode relies on this
   * when a tag appears more than once.
   */
  public static final class Builder extends Message.Builder<CASDeviceRequest, Builder> {
    public Device device;

    public String ip;

    public String user_agent;

    public String channel;

    public Integer sdk_target_version;

    public String sdk_version;

    public String rule_version;

    public Integer app_id;

    public Builder() {
    }

    public Builder device(Device device) {
      this.device = device;
      return this;
    }

    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    public Builder user_agent(String user_agent) {
      this.user_agent = user_agent;
      return this;
    }

    public Builder channel(String channel) {
      this.channel = channel;
      return this;
    }

    public Builder sdk_target_version(Integer sdk_target_version) {
      this.sdk_target_version = sdk_target_version;
      return this;
    }

    public Builder sdk_version(String sdk_version) {
      this.sdk_version = sdk_version;
      return this;
    }

    public Builder rule_version(String rule_version) {
      this.rule_version = rule_version;
      return this;
    }

    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    @Override
    public CASDeviceRequest build() {
      // Only device is checked; Internal.missingRequiredFields builds an IllegalStateException
      // that names the field, so decoding bytes without tag 1 fails here.
      if (device == null) {
        throw Internal.missingRequiredFields(device, "device");
      }
      return new CASDeviceRequest(device, ip, user_agent, channel, sdk_target_version, sdk_version, rule_version, app_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CASDeviceRequest extends ProtoAdapter<CASDeviceRequest> {
    public ProtoAdapter_CASDeviceRequest() {
      // The message uses LENGTH_DELIMITED encoding because it is written as a length-prefixed run
      // of bytes when nested in another message.
      super(FieldEncoding.LENGTH_DELIMITED, CASDeviceRequest.class);
    }

    @Override
    public int encodedSize(CASDeviceRequest value) {
      // This total must match encode byte for byte, because Wire uses it to write the length
      // prefix of a nested message; the unknown bytes are added at their raw size because encode
      // writes them unchanged.
      return Device.ADAPTER.encodedSizeWithTag(1, value.device)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_agent)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.channel)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.sdk_target_version)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.sdk_version)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.rule_version)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.app_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CASDeviceRequest value) throws IOException {
      Device.ADAPTER.encodeWithTag(writer, 1, value.device);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_agent);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.channel);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.sdk_target_version);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sdk_version);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.rule_version);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.app_id);
      // The unknown bytes are written last and unchanged, so fields this schema does not know
      // survive a decode followed by an encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CASDeviceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began, and nextTag returns -1 once its bytes are used
      // up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier device rather than merging with it.
          case 1: builder.device(Device.ADAPTER.decode(reader)); break;
          case 2: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_agent(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.channel(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.sdk_target_version(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.sdk_version(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.rule_version(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unknown tag is read through readUnknownField so the reader stays aligned on the
            // next tag, and the bytes are kept for the message.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build() throws here if no tag 1 was seen.
      return builder.build();
    }

    @Override
    public CASDeviceRequest redact(CASDeviceRequest value) {
      // The copy gets device's redacted form and loses its unknown bytes, while the string and
      // integer fields pass through unchanged.
      Builder builder = value.newBuilder();
      builder.device = Device.ADAPTER.redact(builder.device);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
