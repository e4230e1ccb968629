/*
 * Defines an immutable Wire protobuf message with eight optional fields. start_time and item_id
 * are int64 (tags 1 and 7). item_idx, start_para, start_para_off, end_para and end_para_off are
 * int32 (tags 2 to 6). A nested PositionV2 message sits under tag 8. The Builder collects values,
 * build() freezes them together with any unknown-field bytes, and newBuilder copies a message back
 * for editing. ADAPTER sizes, encodes and decodes the fields in tag order and hands the nested
 * field to PositionV2.ADAPTER, including for redaction.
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

public final class AudioParaMatchUnit extends Message<AudioParaMatchUnit, AudioParaMatchUnit.Builder> {
  public static final ProtoAdapter<AudioParaMatchUnit> ADAPTER = new ProtoAdapter_AudioParaMatchUnit();

  private static final long serialVersionUID = 0L;

  /**
   * These zero defaults are not applied by the constructors, the builder or the decoder shown
   * here, so a field absent from the input reads as null rather than 0.
   */
  public static final Long DEFAULT_START_TIME = 0L;

  public static final Integer DEFAULT_ITEM_IDX = 0;

  public static final Integer DEFAULT_START_PARA = 0;

  public static final Integer DEFAULT_START_PARA_OFF = 0;

  public static final Integer DEFAULT_END_PARA = 0;

  public static final Integer DEFAULT_END_PARA_OFF = 0;

  public static final Long DEFAULT_ITEM_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long start_time;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer item_idx;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start_para;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start_para_off;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer end_para;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer end_para_off;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long item_id;

  /**
   * Unlike the scalar fields, this one is carried as a length-delimited embedded message whose
   * bytes are produced and parsed by PositionV2.ADAPTER.
   */
  @WireField(
      tag = 8,
      adapter = "com.fenrivel.novel.pbrpc.PositionV2#ADAPTER"
  )
  public final PositionV2 position_v_2;

  public AudioParaMatchUnit(Long start_time, Integer item_idx, Integer start_para,
      Integer start_para_off, Integer end_para, Integer end_para_off, Long item_id,
      PositionV2 position_v_2) {
    // Uses ByteString.EMPTY as the unknown-fields value, so a message built through this constructor carries
    // none.
    this(start_time, item_idx, start_para, start_para_off, end_para, end_para_off, item_id, position_v_2, ByteString.EMPTY);
  }

  public AudioParaMatchUnit(Long start_time, Integer item_idx, Integer start_para,
      Integer start_para_off, Integer end_para, Integer end_para_off, Long item_id,
      PositionV2 position_v_2, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.start_time = start_time;
    this.item_idx = item_idx;
    this.start_para = start_para;
    this.start_para_off = start_para_off;
    this.end_para = end_para;
    this.end_para_off = end_para_off;
    this.item_id = item_id;
    this.position_v_2 = position_v_2;
  }

  @Override
  public Builder newBuilder() {
    // Every field and the unknown bytes are copied, so calling build() on an unchanged builder
    // yields a message equal to this one.
    Builder builder = new Builder();
    builder.start_time = start_time;
    builder.item_idx = item_idx;
    builder.start_para = start_para;
    builder.start_para_off = start_para_off;
    builder.end_para = end_para;
    builder.end_para_off = end_para_off;
    builder.item_id = item_id;
    builder.position_v_2 = position_v_2;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AudioParaMatchUnit)) return false;
    AudioParaMatchUnit o = (AudioParaMatchUnit) other;
    // The unknown bytes take part in the comparison, so two messages with identical fields but
    // different unknown tags are unequal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_time, o.start_time)
        && Internal.equals(item_idx, o.item_idx)
        && Internal.equals(start_para, o.start_para)
        && Internal.equals(start_para_off, o.start_para_off)
        && Internal.equals(end_para, o.end_para)
        && Internal.equals(end_para_off, o.end_para_off)
        && Internal.equals(item_id, o.item_id)
        && Internal.equals(position_v_2, o.position_v_2);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited hashCode field, where 0 marks "not
    // computed". Each field folds in with multiplier 37 in tag order, and a null contributes 0, so
    // reordering these lines changes every hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (start_time != null ? start_time.hashCode() : 0);
      result = result * 37 + (item_idx != null ? item_idx.hashCode() : 0);
      result = result * 37 + (start_para != null ? start_para.hashCode() : 0);
      result = result * 37 + (start_para_off != null ? start_para_off.hashCode() : 0);
      result = result * 37 + (end_para != null ? end_para.hashCode() : 0);
      result = result * 37 + (end_para_off != null ? end_para_off.hashCode() : 0);
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      // This calls the nested message's own hashCode, so the nested message's fields and unknown
      // bytes affect this hash too.
      result = result * 37 + (position_v_2 != null ? position_v_2.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields appear, each prefixed with ", ". A message with every field unset
    // produces an empty builder.
    StringBuilder builder = new StringBuilder();
    if (start_time != null) builder.append(", start_time=").append(start_time);
    if (item_idx != null) builder.append(", item_idx=").append(item_idx);
    if (start_para != null) builder.append(", start_para=").append(start_para);
    if (start_para_off != null) builder.append(", start_para_off=").append(start_para_off);
    if (end_para != null) builder.append(", end_para=").append(end_para);
    if (end_para_off != null) builder.append(", end_para_off=").append(end_para_off);
    if (item_id != null) builder.append(", item_id=").append(item_id);
    if (position_v_2 != null) builder.append(", position_v_2=").append(position_v_2);
    return FieldUtils.wrapFields(builder, 0, 2, "AudioParaMatchUnit{", '}');
  }

  /**
   * The fields are public and mutable, and each setter returns this for chaining. No field is
   * required, so build() never fails for a missing value.
   */
  public static final class Builder extends Message.Builder<AudioParaMatchUnit, Builder> {
    public Long start_time;

    public Integer item_idx;

    public Integer start_para;

    public Integer start_para_off;

    public Integer end_para;

    public Integer end_para_off;

    public Long item_id;

    public PositionV2 position_v_2;

    public Builder() {
    }

    public Builder start_time(Long start_time) {
      this.start_time = start_time;
      return this;
    }

    public Builder item_idx(Integer item_idx) {
      this.item_idx = item_idx;
      return this;
    }

    public Builder start_para(Integer start_para) {
      this.start_para = start_para;
      return this;
    }

    public Builder start_para_off(Integer start_para_off) {
      this.start_para_off = start_para_off;
      return this;
    }

    public Builder end_para(Integer end_para) {
      this.end_para = end_para;
      return this;
    }

    public Builder end_para_off(Integer end_para_off) {
      this.end_para_off = end_para_off;
      return this;
    }

    public Builder item_id(Long item_id) {
      this.item_id = item_id;
      return this;
    }

    public Builder position_v_2(PositionV2 position_v_2) {
      this.position_v_2 = position_v_2;
      return this;
    }

    @Override
    public AudioParaMatchUnit build() {
      // buildUnknownFields gathers bytes added through addUnknownFields, either by newBuilder or
      // by the decoder.
      return new AudioParaMatchUnit(start_time, item_idx, start_para, start_para_off, end_para, end_para_off, item_id, position_v_2, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_AudioParaMatchUnit extends ProtoAdapter<AudioParaMatchUnit> {
    public ProtoAdapter_AudioParaMatchUnit() {
      super(FieldEncoding.LENGTH_DELIMITED, AudioParaMatchUnit.class);
    }

    @Override
    public int encodedSize(AudioParaMatchUnit value) {
      // This total must match exactly what encode writes, because the enclosing writer uses it as
      // the length prefix. A null field adds 0. start_time 5 alone costs 2 bytes (one key byte,
      // one varint byte). A negative int32 such as item_idx -1 costs 11 bytes, because protobuf
      // sign-extends it to a 10-byte varint.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_time)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.item_idx)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.start_para)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.start_para_off)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.end_para)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.end_para_off)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.item_id)
          + PositionV2.ADAPTER.encodedSizeWithTag(8, value.position_v_2)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AudioParaMatchUnit value) throws IOException {
      // Fields are written in ascending tag order, with the unknown bytes appended last.
      // encodeWithTag writes nothing for a null field, which mirrors the zero size counted above.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.item_idx);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_para);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.start_para_off);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.end_para);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.end_para_off);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.item_id);
      // A non-null position_v_2 is written as its key, then its encodedSize as a length, then its
      // own fields.
      PositionV2.ADAPTER.encodeWithTag(writer, 8, value.position_v_2);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AudioParaMatchUnit decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this message. If a tag repeats, its
      // setter keeps the later value, and that includes tag 8, where the later PositionV2 replaces
      // the earlier one outright.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.start_time(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.item_idx(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.start_para(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.start_para_off(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.end_para(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.end_para_off(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.item_id(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.position_v_2(PositionV2.ADAPTER.decode(reader)); break;
          default: {
            // The unknown field is read so that decoding moves past it, and the reader keeps its
            // bytes for collection below.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this message's scope and
      // collect the unknown bytes read within it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AudioParaMatchUnit redact(AudioParaMatchUnit value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted first through its own adapter, and the scalar fields are
      // kept as they are. Only this message's unknown bytes are cleared afterwards.
      if (builder.position_v_2 != null) builder.position_v_2 = PositionV2.ADAPTER.redact(builder.position_v_2);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
