/*
 * Wire-based protobuf message for a request that carries a required IP string, an optional
 * language code and an optional strategy enum, plus any unknown fields kept from decoding. Callers
 * create it through Builder, whose build() rejects a missing ip. The nested adapter turns
 * instances into wire bytes and back, and its decode also ends in build(), so decoded input must
 * contain tag 2. equals, hashCode and toString read the three fields, and equals and hashCode also
 * read the unknown-field bytes; the hash is cached in the inherited hashCode field after its first
 * use.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import util.text.format.builder.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class GetAccurateIPInfoReq extends Message<GetAccurateIPInfoReq, GetAccurateIPInfoReq.Builder> {
  public static final ProtoAdapter<GetAccurateIPInfoReq> ADAPTER = new ProtoAdapter_GetAccurateIPInfoReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IP = "";

  public static final String DEFAULT_ISO_LANGUAGE = "";

  public static final IPStrategyVersion DEFAULT_STRATEGY_VERSION = IPStrategyVersion.IPStrategyOne;

  /**
   * ISO代码语言
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String iso_language;

  /**
   * Tag 2 is the only required field, and only Builder.build() enforces it, for hand-built and
   * decoded messages alike.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String ip;

  /**
   * IP库策略版本
   */
  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.IPStrategyVersion#ADAPTER"
  )
  public final IPStrategyVersion strategy_version;

  public GetAccurateIPInfoReq(String iso_language, String ip,
      IPStrategyVersion strategy_version) {
    // ByteString.EMPTY is passed as the unknown-fields value when none are given. It is used the same way in
    // every message here.
    this(iso_language, ip, strategy_version, ByteString.EMPTY);
  }

  /**
   * Full constructor, used by build() and decode; it stores the values as given, and the required
   * check on ip lives in Builder.build(), not here.
   */
  public GetAccurateIPInfoReq(String iso_language, String ip, IPStrategyVersion strategy_version,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.iso_language = iso_language;
    this.ip = ip;
    this.strategy_version = strategy_version;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown-field bytes, so calling build() on the result gives a
    // message equal to this one.
    Builder builder = new Builder();
    builder.iso_language = iso_language;
    builder.ip = ip;
    builder.strategy_version = strategy_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAccurateIPInfoReq)) return false;
    GetAccurateIPInfoReq o = (GetAccurateIPInfoReq) other;
    // Unknown fields take part in equality: two requests with the same three fields but different
    // preserved unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(iso_language, o.iso_language)
        && ip.equals(o.ip)
        && Internal.equals(strategy_version, o.strategy_version);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 means not yet computed; a hash that truly comes out as 0 is recomputed on each call and
    // gives the same value.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (iso_language != null ? iso_language.hashCode() : 0);
      result = FieldUtils.hashAndMultiply(ip, result * 37, 37);
      result = result + (strategy_version != null ? strategy_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (iso_language != null) builder.append(", iso_language=").append(iso_language);
    builder.append(", ip=").append(ip);
    if (strategy_version != null) builder.append(", strategy_version=").append(strategy_version);
    return FieldUtils.toStringWithPrefix(builder, 0, 2, "GetAccurateIPInfoReq{", '}');
  }

  public static final class Builder extends Message.Builder<GetAccurateIPInfoReq, Builder> {
    /**
     * ISO代码语言
     */
    public String iso_language;

    public String ip;

    /**
     * IP库策略版本
     */
    public IPStrategyVersion strategy_version;

    public Builder() {
    }

    /**
     * ISO代码语言
     */
    public Builder iso_language(String iso_language) {
      this.iso_language = iso_language;
      return this;
    }

    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    /**
     * IP库策略版本
     */
    public Builder strategy_version(IPStrategyVersion strategy_version) {
      this.strategy_version = strategy_version;
      return this;
    }

    @Override
    public GetAccurateIPInfoReq build() {
      // A decode whose input lacks tag 2 also fails here, since decode finishes by calling
      // build().
      if (ip == null) {
        throw Internal.missingRequiredFields(ip, "ip");
      }
      return new GetAccurateIPInfoReq(iso_language, ip, strategy_version, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetAccurateIPInfoReq extends ProtoAdapter<GetAccurateIPInfoReq> {
    public ProtoAdapter_GetAccurateIPInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetAccurateIPInfoReq.class);
    }

    @Override
    public int encodedSize(GetAccurateIPInfoReq value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.iso_language)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip)
          + IPStrategyVersion.ADAPTER.encodedSizeWithTag(3, value.strategy_version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAccurateIPInfoReq value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.iso_language);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip);
      IPStrategyVersion.ADAPTER.encodeWithTag(writer, 3, value.strategy_version);
      // Unknown bytes kept from decoding are written back unchanged after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAccurateIPInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a repeated tag overwrites the
      // earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.iso_language(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.strategy_version(IPStrategyVersion.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no matching constant is kept as a varint unknown field under
              // tag 3 instead of being dropped, so re-encoding writes it back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other tags are skipped but buffered by the reader, and the call after the loop
            // collects them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetAccurateIPInfoReq redact(GetAccurateIPInfoReq value) {
      // No field here is marked for redaction, so the only change is dropping unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
