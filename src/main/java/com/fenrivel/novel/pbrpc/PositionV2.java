/*
 * Defines an immutable Wire protobuf message that holds a start location and an end location, each
 * given as a container index, an element index and an element offset, plus a nested TtsOrderInfo.
 * Values reach the message through the constructors, the nested Builder, or the adapter's decode
 * loop, which fills a Builder and then calls build. The adapter writes the fields in tag order 1
 * to 7, followed by any unknown fields it kept. newBuilder copies every field back into a Builder,
 * and redact relies on that copy. equals and hashCode both cover the unknown fields, so two
 * messages with the same known values but different unknown bytes are not equal.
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

public final class PositionV2 extends Message<PositionV2, PositionV2.Builder> {
  /**
   * Shared adapter that is passed to the Message super constructor and used by other messages to
   * nest this one; it is created at class initialisation, before any instance exists.
   */
  public static final ProtoAdapter<PositionV2> ADAPTER = new ProtoAdapter_PositionV2();

  private static final long serialVersionUID = 0L;

  /**
   * All DEFAULT_ values are zero, but nothing in this class applies them: a field that is never
   * set stays null in the built message and is left out of encoding, size and toString.
   */
  public static final Integer DEFAULT_START_CONTAINER_INDEX = 0;

  public static final Integer DEFAULT_START_ELEMENT_INDEX = 0;

  public static final Integer DEFAULT_START_ELEMENT_OFFSET = 0;

  public static final Integer DEFAULT_END_CONTAINER_INDEX = 0;

  public static final Integer DEFAULT_END_ELEMENT_INDEX = 0;

  public static final Integer DEFAULT_END_ELEMENT_OFFSET = 0;

  /**
   * 起始 container 索引
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer start_container_index;

  /**
   * 起始 element 索引
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer start_element_index;

  /**
   * 起始 element 偏移
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
  )
  public final Integer start_element_offset;

  /**
   * 結束 container 索引
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 4
  )
  public final Integer end_container_index;

  /**
   * 結束 element 索引
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 5
  )
  public final Integer end_element_index;

  /**
   * 結束 element 偏移
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 6
  )
  public final Integer end_element_offset;

  /**
   * Nested message at tag 7, encoded length-delimited through its own adapter; redact replaces it
   * with its redacted copy.
   */
  @WireField(
      adapter = "com.fenrivel.novel.pbrpc.TtsOrderInfo#ADAPTER",
      tag = 7
  )
  public final TtsOrderInfo order_info;

  public PositionV2(Integer start_container_index, Integer start_element_index,
      Integer start_element_offset, Integer end_container_index, Integer end_element_index,
      Integer end_element_offset, TtsOrderInfo order_info) {
    // Starts with no unknown fields, so a message built this way carries only the seven known
    // fields.
    this(start_container_index, start_element_index, start_element_offset, end_container_index, end_element_index, end_element_offset, order_info, ByteString.EMPTY);
  }

  public PositionV2(Integer start_container_index, Integer start_element_index,
      Integer start_element_offset, Integer end_container_index, Integer end_element_index,
      Integer end_element_offset, TtsOrderInfo order_info, ByteString unknownFields) {
    // The super constructor stores the adapter and the unknown field bytes, which encode, equals,
    // hashCode and newBuilder later read through unknownFields().
    super(ADAPTER, unknownFields);
    this.start_container_index = start_container_index;
    this.start_element_index = start_element_index;
    this.start_element_offset = start_element_offset;
    this.end_container_index = end_container_index;
    this.end_element_index = end_element_index;
    this.end_element_offset = end_element_offset;
    this.order_info = order_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.start_container_index = start_container_index;
    builder.start_element_index = start_element_index;
    builder.start_element_offset = start_element_offset;
    builder.end_container_index = end_container_index;
    builder.end_element_index = end_element_index;
    builder.end_element_offset = end_element_offset;
    builder.order_info = order_info;
    // Carrying the unknown fields over lets a decoded message be edited and re-encoded without
    // losing tags this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PositionV2)) return false;
    PositionV2 o = (PositionV2) other;
    // Unknown fields are compared first; Internal.equals treats two nulls as equal, so an unset
    // field matches only another unset field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_container_index, o.start_container_index)
        && Internal.equals(start_element_index, o.start_element_index)
        && Internal.equals(start_element_offset, o.start_element_offset)
        && Internal.equals(end_container_index, o.end_container_index)
        && Internal.equals(end_element_index, o.end_element_index)
        && Internal.equals(end_element_offset, o.end_element_offset)
        && Internal.equals(order_info, o.order_info);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the Message base field, and 0 means it has not been computed yet, so a
    // message whose hash really works out to 0 is recomputed on every call. For example, with
    // unknown-field hash h and only start_container_index = 5 set, the result is (h*37+5)*37^6,
    // wrapping at 32 bits, because each null field multiplies by 37 and adds 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (start_container_index != null ? start_container_index.hashCode() : 0);
      result = result * 37 + (start_element_index != null ? start_element_index.hashCode() : 0);
      result = result * 37 + (start_element_offset != null ? start_element_offset.hashCode() : 0);
      result = result * 37 + (end_container_index != null ? end_container_index.hashCode() : 0);
      result = result * 37 + (end_element_index != null ? end_element_index.hashCode() : 0);
      result = result * 37 + (end_element_offset != null ? end_element_offset.hashCode() : 0);
      result = result * 37 + (order_info != null ? order_info.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field adds a fragment that starts with a comma and a space, and null fields are
    // skipped; the fragments and the class label are then passed to FieldUtils to finish the
    // string.
    StringBuilder builder = new StringBuilder();
    if (start_container_index != null) builder.append(", start_container_index=").append(start_container_index);
    if (start_element_index != null) builder.append(", start_element_index=").append(start_element_index);
    if (start_element_offset != null) builder.append(", start_element_offset=").append(start_element_offset);
    if (end_container_index != null) builder.append(", end_container_index=").append(end_container_index);
    if (end_element_index != null) builder.append(", end_element_index=").append(end_element_index);
    if (end_element_offset != null) builder.append(", end_element_offset=").append(end_element_offset);
    if (order_info != null) builder.append(", order_info=").append(order_info);
    return FieldUtils.wrapFields(builder, 0, 2, "PositionV2{", '}');
  }

  public static final class ProtoAdapter_PositionV2 extends ProtoAdapter<PositionV2> {
    public ProtoAdapter_PositionV2() {
      // LENGTH_DELIMITED means a parent writes this message as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PositionV2.class);
    }

    @Override
    public int encodedSize(PositionV2 value) {
      // encodedSizeWithTag returns 0 for a null field, so only set fields count. For example,
      // start_container_index = 5 alone costs 1 key byte plus 1 varint byte, 2 in total, while a
      // negative INT32 such as -1 takes a 10-byte varint, 11 in total. A nested order_info adds
      // its key, its length prefix and its body.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.start_container_index)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_element_index)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.start_element_offset)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.end_container_index)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.end_element_index)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.end_element_offset)
          + TtsOrderInfo.ADAPTER.encodedSizeWithTag(7, value.order_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PositionV2 value) throws IOException {
      // Fields go out in ascending tag order and null ones are skipped; the bytes written must add
      // up to encodedSize, or a parent's length prefix would be wrong.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.start_container_index);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_element_index);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_element_offset);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.end_container_index);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.end_element_index);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.end_element_offset);
      TtsOrderInfo.ADAPTER.encodeWithTag(writer, 7, value.order_info);
      // Unknown fields are written last, byte for byte as they were kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PositionV2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began, and it must be passed back to
      // endMessageAndGetUnknownFields to close the same message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the later
      // value replaces the earlier one in the builder, and this holds for order_info as well.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.start_container_index(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.start_element_index(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.start_element_offset(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.end_container_index(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.end_element_index(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.end_element_offset(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.order_info(TtsOrderInfo.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read past but kept, so they come back through the unknown
            // fields below instead of being dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PositionV2 redact(PositionV2 value) {
      // Redaction works on a copy from newBuilder, so the passed message is unchanged. Only the
      // nested order_info is redacted further; the six integer fields stay as they are and the
      // unknown fields are cleared.
      Builder builder = value.newBuilder();
      if (builder.order_info != null) builder.order_info = TtsOrderInfo.ADAPTER.redact(builder.order_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder whose public fields are filled directly by the setters, newBuilder, decode and
   * redact; no field is checked, so any of them may be left null.
   */
  public static final class Builder extends Message.Builder<PositionV2, Builder> {
    public Integer start_container_index;

    public Integer start_element_index;

    public Integer start_element_offset;

    public Integer end_container_index;

    public Integer end_element_index;

    public Integer end_element_offset;

    public TtsOrderInfo order_info;

    public Builder() {
    }

    /**
     * 起始 container 索引
     */
    public Builder start_container_index(Integer start_container_index) {
      this.start_container_index = start_container_index;
      return this;
    }

    /**
     * 起始 element 索引
     */
    public Builder start_element_index(Integer start_element_index) {
      this.start_element_index = start_element_index;
      return this;
    }

    /**
     * 起始 element 偏移
     */
    public Builder start_element_offset(Integer start_element_offset) {
      this.start_element_offset = start_element_offset;
      return this;
    }

    /**
     * 結束 container 索引
     */
    public Builder end_container_index(Integer end_container_index) {
      this.end_container_index = end_container_index;
      return this;
    }

    /**
     * 結束 element 索引
     */
    public Builder end_element_index(Integer end_element_index) {
      this.end_element_index = end_element_index;
      return this;
    }

    /**
     * 結束 element 偏移
     */
    public Builder end_element_offset(Integer end_element_offset) {
      this.end_element_offset = end_element_offset;
      return this;
    }

    public Builder order_info(TtsOrderInfo order_info) {
      this.order_info = order_info;
      return this;
    }

    @Override
    public PositionV2 build() {
      // buildUnknownFields gathers the unknown bytes added to this builder; without it a decoded
      // message would lose them.
      return new PositionV2(start_container_index, start_element_index, start_element_offset, end_container_index, end_element_index, end_element_offset, order_info, super.buildUnknownFields());
    }
  }
}
