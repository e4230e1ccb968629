/*
 * Defines a protobuf message that carries two optional 32-bit ordering numbers, a start and an
 * end, plus its builder and wire adapter for the Wire runtime. Callers either construct it
 * directly or fill a Builder and call build(). The nested adapter turns bytes into a Builder and
 * then a message on decode, and writes the fields in tag order on encode. Tags the adapter does
 * not know are kept as unknown-field bytes, so re-encoding a decoded message returns them to the
 * wire.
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

/**
 * Immutable value; a null field means the tag was absent, since neither construction nor decoding
 * fills in the defaults below.
 */
public final class TtsOrderInfo extends Message<TtsOrderInfo, TtsOrderInfo.Builder> {
  /**
   * Single shared adapter handed to the superclass in every constructor, so each instance can
   * encode itself through it.
   */
  public static final ProtoAdapter<TtsOrderInfo> ADAPTER = new ProtoAdapter_TtsOrderInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_START_ELEMENT_ORDER = 0;

  /**
   * Both defaults are zero; the end default simply reuses the start value.
   */
  public static final Integer DEFAULT_END_ELEMENT_ORDER = DEFAULT_START_ELEMENT_ORDER;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start_element_order;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer end_element_order;

  public TtsOrderInfo(Integer start_element_order, Integer end_element_order) {
    this(start_element_order, end_element_order, ByteString.EMPTY);
  }

  /**
   * unknownFields holds raw bytes of unrecognised tags, so re-encoding a decoded message keeps
   * them.
   */
  public TtsOrderInfo(Integer start_element_order, Integer end_element_order, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.start_element_order = start_element_order;
    this.end_element_order = end_element_order;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.start_element_order = start_element_order;
    builder.end_element_order = end_element_order;
    // Unknown fields are copied as well, so newBuilder().build() yields an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TtsOrderInfo)) return false;
    TtsOrderInfo o = (TtsOrderInfo) other;
    // Unknown bytes take part in equality: the same two numbers with different leftover bytes
    // compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_element_order, o.start_element_order)
        && Internal.equals(end_element_order, o.end_element_order);
  }

  @Override
  public int hashCode() {
    // Zero means the hash has not been computed yet; a hash that is really 0 is simply recomputed
    // on each call. Result = (unknown*37 + start)*37 + end, with null counting as 0.
    int result = this.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (start_element_order != null ? start_element_order.hashCode() : 0);
      result = result * 37 + (end_element_order != null ? end_element_order.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (start_element_order != null) {
      builder.append(", start_element_order=");
      builder.append(start_element_order);
    }
    if (end_element_order != null) {
      builder.append(", end_element_order=");
      builder.append(end_element_order);
    }
    // Only non-null fields are appended, each with a leading comma and space, and the text is then
    // handed to FieldUtils.wrapFields with the class prefix.
    return FieldUtils.wrapFields(builder, 0, 2, "TtsOrderInfo{", '}');
  }

  public static final class Builder extends Message.Builder<TtsOrderInfo, Builder> {
    public Integer start_element_order;

    public Integer end_element_order;

    public Builder() {
    }

    public Builder start_element_order(Integer start_element_order) {
      this.start_element_order = start_element_order;
      return this;
    }

    public Builder end_element_order(Integer end_element_order) {
      this.end_element_order = end_element_order;
      return this;
    }

    @Override
    public TtsOrderInfo build() {
      return new TtsOrderInfo(start_element_order, end_element_order, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TtsOrderInfo extends ProtoAdapter<TtsOrderInfo> {
    public ProtoAdapter_TtsOrderInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, TtsOrderInfo.class);
    }

    @Override
    public int encodedSize(TtsOrderInfo value) {
      // Null fields add 0 bytes. Example: start=5, end=300 gives (1 key + 1 varint) + (1 key + 2
      // varint) = 5 bytes. A negative int32 takes a 10-byte varint.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.start_element_order)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.end_element_order)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TtsOrderInfo value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.start_element_order);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.end_element_order);
      // Unknown bytes are written after the known fields, matching the total from encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TtsOrderInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier
      // value, so the last one wins.
      for (int tag; (tag = reader.nextTag())!=-1; ) {
        switch (tag) {
          case 1: {
            builder.start_element_order(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 2: {
            builder.end_element_order(ProtoAdapter.INT32.decode(reader));
            break;
          }
          default: {
            // Unrecognised tags are buffered by the reader rather than dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this message and collect the
      // buffered unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TtsOrderInfo redact(TtsOrderInfo value) {
      // Redaction keeps both numbers and removes only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
