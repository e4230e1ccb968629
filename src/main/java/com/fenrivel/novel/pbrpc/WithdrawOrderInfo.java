/*
 * Holds one immutable protobuf message with eight optional number and string fields, built on the
 * Wire library. Instances come from the constructors, from Builder.build(), or from
 * ADAPTER.decode, which reads tags into a Builder. ADAPTER.encode writes the fields in tag order 1
 * to 8, followed by any unknown-field bytes kept from decoding. newBuilder copies a message into a
 * mutable Builder, so edits work on a copy and leave the original unchanged.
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

public final class WithdrawOrderInfo extends Message<WithdrawOrderInfo, WithdrawOrderInfo.Builder> {
  /**
   * Single codec passed to every instance through the superclass constructor; encodedSize, encode
   * and decode below must list the same tags and types as the field annotations.
   */
  public static final ProtoAdapter<WithdrawOrderInfo> ADAPTER = new ProtoAdapter_WithdrawOrderInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_APP_ID = 0;

  public static final Long DEFAULT_USER_ID = 0L;

  public static final Long DEFAULT_ORDER_ID = 0L;

  public static final Long DEFAULT_AMOUNT = 0L;

  public static final String DEFAULT_EXTRA = "";

  public static final Integer DEFAULT_STATUS = 0;

  public static final Long DEFAULT_CREATE_TIME = 0L;

  public static final Long DEFAULT_MODIFY_TIME = 0L;

  /**
   * Each field may be null; a null field is skipped when encoding and printing, and comparisons
   * treat two nulls as equal.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer app_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long user_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long order_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long amount;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extra;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long create_time;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long modify_time;

  /**
   * Builds a message with no unknown fields, the same as passing ByteString.EMPTY.
   */
  public WithdrawOrderInfo(Integer app_id, Long user_id, Long order_id, Long amount, String extra,
      Integer status, Long create_time, Long modify_time) {
    this(app_id, user_id, order_id, amount, extra, status, create_time, modify_time, ByteString.EMPTY);
  }

  /**
   * Stores the values as given, nulls included; unknownFields carries the bytes of tags this class
   * does not define, so they survive a decode-then-encode round trip.
   */
  public WithdrawOrderInfo(Integer app_id, Long user_id, Long order_id, Long amount, String extra,
      Integer status, Long create_time, Long modify_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.user_id = user_id;
    this.order_id = order_id;
    this.amount = amount;
    this.extra = extra;
    this.status = status;
    this.create_time = create_time;
    this.modify_time = modify_time;
  }

  /**
   * Copies every field and the unknown-field bytes, so calling build() on an unchanged result
   * gives a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.user_id = user_id;
    builder.order_id = order_id;
    builder.amount = amount;
    builder.extra = extra;
    builder.status = status;
    builder.create_time = create_time;
    builder.modify_time = modify_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WithdrawOrderInfo)) return false;
    WithdrawOrderInfo o = (WithdrawOrderInfo) other;
    // Unknown fields take part in equality, so two messages with the same eight values but
    // different unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(order_id, o.order_id)
        && Internal.equals(amount, o.amount)
        && Internal.equals(extra, o.extra)
        && Internal.equals(status, o.status)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(modify_time, o.modify_time);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a message
    // whose hash comes out as exactly 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding, so field order matters; a null field adds 0 but
      // still scales the earlier terms.
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (order_id != null ? order_id.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (extra != null ? extra.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (modify_time != null ? modify_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", ", so the text begins with those two characters; wrapFields
    // receives the span 0 to 2 along with the opening and closing text.
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (order_id != null) builder.append(", order_id=").append(order_id);
    if (amount != null) builder.append(", amount=").append(amount);
    if (extra != null) builder.append(", extra=").append(extra);
    if (status != null) builder.append(", status=").append(status);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (modify_time != null) builder.append(", modify_time=").append(modify_time);
    return FieldUtils.wrapFields(builder, 0, 2, "WithdrawOrderInfo{", '}');
  }

  /**
   * Mutable counterpart used by decode and newBuilder; the setters accept null and return the same
   * Builder, so calls can be chained.
   */
  public static final class Builder extends Message.Builder<WithdrawOrderInfo, Builder> {
    public Integer app_id;

    public Long user_id;

    public Long order_id;

    public Long amount;

    public String extra;

    public Integer status;

    public Long create_time;

    public Long modify_time;

    public Builder() {
    }

    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder order_id(Long order_id) {
      this.order_id = order_id;
      return this;
    }

    public Builder amount(Long amount) {
      this.amount = amount;
      return this;
    }

    public Builder extra(String extra) {
      this.extra = extra;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder create_time(Long create_time) {
      this.create_time = create_time;
      return this;
    }

    public Builder modify_time(Long modify_time) {
      this.modify_time = modify_time;
      return this;
    }

    @Override
    public WithdrawOrderInfo build() {
      // buildUnknownFields gathers the bytes added through addUnknownFields and is empty if none
      // were added.
      return new WithdrawOrderInfo(app_id, user_id, order_id, amount, extra, status, create_time, modify_time, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_WithdrawOrderInfo extends ProtoAdapter<WithdrawOrderInfo> {
    public ProtoAdapter_WithdrawOrderInfo() {
      // Length-delimited because a message nested inside another is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, WithdrawOrderInfo.class);
    }

    @Override
    public int encodedSize(WithdrawOrderInfo value) {
      // Must match encode byte for byte, since a containing message writes this size as the length
      // prefix. For example, app_id = 5 with every other field null and no unknown fields gives 2:
      // one key byte for tag 1 and one varint byte for the value 5.
      int size = 0;
      size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.app_id);
      size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.user_id);
      size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.order_id);
      size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.amount);
      size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.extra);
      size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.status);
      size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.create_time);
      size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.modify_time);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, WithdrawOrderInfo value) throws IOException {
      // Null fields write nothing, and the unknown bytes go last, after all known tags.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.app_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.user_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.order_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.amount);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.extra);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.status);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.create_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.modify_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WithdrawOrderInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a repeated tag calls the setter
      // again, so the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.order_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.amount(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.modify_time(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Keeps the value of an unrecognized tag instead of failing; the reader collects it
            // for endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this nesting level.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public WithdrawOrderInfo redact(WithdrawOrderInfo value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; none of the eight fields is cleared, so their values are
      // kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
