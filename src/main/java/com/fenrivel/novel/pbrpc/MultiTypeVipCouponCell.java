/*
 * An immutable message holding fourteen optional coupon fields (app, user, coupon, product,
 * amount, status, timing and campaign values), with a mutable Builder and a Wire ProtoAdapter that
 * converts it to and from protobuf bytes. Reading goes through the adapter's decode, which fills a
 * Builder tag by tag and calls build. Writing goes through encodedSize and encode, which walk the
 * same tags 1 to 14 in order and then append any unknown-field bytes kept from an earlier decode.
 * Messages are changed only by copying them into a Builder with newBuilder, editing it, and
 * building a new instance.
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

public final class MultiTypeVipCouponCell extends Message<MultiTypeVipCouponCell, MultiTypeVipCouponCell.Builder> {
  /**
   * Single shared adapter handed to every instance's super constructor, so serialization of any
   * MultiTypeVipCouponCell goes through ProtoAdapter_MultiTypeVipCouponCell.
   */
  public static final ProtoAdapter<MultiTypeVipCouponCell> ADAPTER = new ProtoAdapter_MultiTypeVipCouponCell();

  private static final long serialVersionUID = 0L;

  /**
   * Fields that are absent on the wire are left null by decode, not set to these constants, so
   * callers that want a zero or empty value must substitute it themselves.
   */
  public static final Integer DEFAULT_APP_ID = 0;

  public static final Integer DEFAULT_UID_TYPE = 0;

  public static final Long DEFAULT_USER_ID = 0L;

  public static final String DEFAULT_COUPON_ID = "";

  public static final String DEFAULT_PRODUCT_ID = "";

  public static final Integer DEFAULT_AMOUNT = 0;

  public static final Integer DEFAULT_STATUS = 0;

  public static final String DEFAULT_EXTRA = "";

  public static final Long DEFAULT_BEGIN_TIME = 0L;

  public static final Long DEFAULT_EXPIRE_TIME = 0L;

  public static final Long DEFAULT_CAMPAIGN_ID = 0L;

  public static final String DEFAULT_COUPON_NAME = "";

  public static final Long DEFAULT_MODIFY_TIME = 0L;

  public static final Long DEFAULT_META_ID = 0L;

  /**
   * Each tag here must match the tag used for the same field in encodedSize, encode and the decode
   * switch; changing one without the others makes the bytes unreadable or maps values to the wrong
   * field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer app_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer uid_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long user_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String product_id;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer amount;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extra;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long begin_time;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long expire_time;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long campaign_id;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_name;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long modify_time;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long meta_id;

  public MultiTypeVipCouponCell(Integer app_id, Integer uid_type, Long user_id, String coupon_id,
      String product_id, Integer amount, Integer status, String extra, Long begin_time,
      Long expire_time, Long campaign_id, String coupon_name, Long modify_time, Long meta_id) {
    // Convenience form for building a message from scratch: it records no unknown fields.
    this(app_id, uid_type, user_id, coupon_id, product_id, amount, status, extra, begin_time, expire_time, campaign_id, coupon_name, modify_time, meta_id, ByteString.EMPTY);
  }

  public MultiTypeVipCouponCell(Integer app_id, Integer uid_type, Long user_id, String coupon_id,
      String product_id, Integer amount, Integer status, String extra, Long begin_time,
      Long expire_time, Long campaign_id, String coupon_name, Long modify_time, Long meta_id,
      ByteString unknownFields) {
    // Unknown fields go to the base class, which keeps them and returns them from unknownFields()
    // for equality, hashing and re-encoding.
    super(ADAPTER, unknownFields);
    this.app_id = app_id;
    this.uid_type = uid_type;
    this.user_id = user_id;
    this.coupon_id = coupon_id;
    this.product_id = product_id;
    this.amount = amount;
    this.status = status;
    this.extra = extra;
    this.begin_time = begin_time;
    this.expire_time = expire_time;
    this.campaign_id = campaign_id;
    this.coupon_name = coupon_name;
    this.modify_time = modify_time;
    this.meta_id = meta_id;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field reference into a fresh Builder; the boxed numbers and strings are
    // immutable, so editing the builder never alters this message.
    Builder builder = new Builder();
    builder.app_id = app_id;
    builder.uid_type = uid_type;
    builder.user_id = user_id;
    builder.coupon_id = coupon_id;
    builder.product_id = product_id;
    builder.amount = amount;
    builder.status = status;
    builder.extra = extra;
    builder.begin_time = begin_time;
    builder.expire_time = expire_time;
    builder.campaign_id = campaign_id;
    builder.coupon_name = coupon_name;
    builder.modify_time = modify_time;
    builder.meta_id = meta_id;
    // Carrying unknown fields over means a decode, edit and re-encode round trip keeps tags this
    // class does not understand.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // The instanceof check also rejects null, so equals(null) returns false.
    if (!(other instanceof MultiTypeVipCouponCell)) return false;
    MultiTypeVipCouponCell o = (MultiTypeVipCouponCell) other;
    // Unknown fields are part of equality, so two messages with identical known fields but
    // different unrecognised bytes are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(app_id, o.app_id)
        && Internal.equals(uid_type, o.uid_type)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(coupon_id, o.coupon_id)
        && Internal.equals(product_id, o.product_id)
        && Internal.equals(amount, o.amount)
        && Internal.equals(status, o.status)
        && Internal.equals(extra, o.extra)
        && Internal.equals(begin_time, o.begin_time)
        && Internal.equals(expire_time, o.expire_time)
        && Internal.equals(campaign_id, o.campaign_id)
        && Internal.equals(coupon_name, o.coupon_name)
        && Internal.equals(modify_time, o.modify_time)
        && Internal.equals(meta_id, o.meta_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 is recomputed on every call but still gets the same answer.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with null counting
      // as 0; for example, with a running value r and app_id 5, the result becomes r*37+5, and a
      // Long user_id of 7 then adds 7 after another multiply.
      result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
      result = result * 37 + (uid_type != null ? uid_type.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (coupon_id != null ? coupon_id.hashCode() : 0);
      result = result * 37 + (product_id != null ? product_id.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (extra != null ? extra.hashCode() : 0);
      result = result * 37 + (begin_time != null ? begin_time.hashCode() : 0);
      result = result * 37 + (expire_time != null ? expire_time.hashCode() : 0);
      result = result * 37 + (campaign_id != null ? campaign_id.hashCode() : 0);
      result = result * 37 + (coupon_name != null ? coupon_name.hashCode() : 0);
      result = result * 37 + (modify_time != null ? modify_time.hashCode() : 0);
      result = result * 37 + (meta_id != null ? meta_id.hashCode() : 0);
      // Writing the cache is safe to repeat because the message is immutable, so racing threads
      // compute the same value.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are listed, each fragment starting with a comma and space, so a message
    // with no fields set yields just the wrapped prefix and brace.
    StringBuilder builder = new StringBuilder();
    if (app_id != null) builder.append(", app_id=").append(app_id);
    if (uid_type != null) builder.append(", uid_type=").append(uid_type);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (coupon_id != null) builder.append(", coupon_id=").append(coupon_id);
    if (product_id != null) builder.append(", product_id=").append(product_id);
    if (amount != null) builder.append(", amount=").append(amount);
    if (status != null) builder.append(", status=").append(status);
    if (extra != null) builder.append(", extra=").append(extra);
    if (begin_time != null) builder.append(", begin_time=").append(begin_time);
    if (expire_time != null) builder.append(", expire_time=").append(expire_time);
    if (campaign_id != null) builder.append(", campaign_id=").append(campaign_id);
    if (coupon_name != null) builder.append(", coupon_name=").append(coupon_name);
    if (modify_time != null) builder.append(", modify_time=").append(modify_time);
    if (meta_id != null) builder.append(", meta_id=").append(meta_id);
    // The collected fragments, the class-name prefix and the closing brace are passed to
    // FieldUtils.wrapFields to form the returned text.
    return FieldUtils.wrapFields(builder, 0, 2, "MultiTypeVipCouponCell{", '}');
  }

  /**
   * Collects field values before build; the public fields can be assigned directly or through the
   * chained setters, and null means the field is unset.
   */
  public static final class Builder extends Message.Builder<MultiTypeVipCouponCell, Builder> {
    public Integer app_id;

    public Integer uid_type;

    public Long user_id;

    public String coupon_id;

    public String product_id;

    public Integer amount;

    public Integer status;

    public String extra;

    public Long begin_time;

    public Long expire_time;

    public Long campaign_id;

    public String coupon_name;

    public Long modify_time;

    public Long meta_id;

    public Builder() {
    }

    /**
     * Each setter stores its argument as given, including null, and returns this so calls can be
     * chained.
     */
    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder uid_type(Integer uid_type) {
      this.uid_type = uid_type;
      return this;
    }

    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder coupon_id(String coupon_id) {
      this.coupon_id = coupon_id;
      return this;
    }

    public Builder product_id(String product_id) {
      this.product_id = product_id;
      return this;
    }

    public Builder amount(Integer amount) {
      this.amount = amount;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder extra(String extra) {
      this.extra = extra;
      return this;
    }

    public Builder begin_time(Long begin_time) {
      this.begin_time = begin_time;
      return this;
    }

    public Builder expire_time(Long expire_time) {
      this.expire_time = expire_time;
      return this;
    }

    public Builder campaign_id(Long campaign_id) {
      this.campaign_id = campaign_id;
      return this;
    }

    public Builder coupon_name(String coupon_name) {
      this.coupon_name = coupon_name;
      return this;
    }

    public Builder modify_time(Long modify_time) {
      this.modify_time = modify_time;
      return this;
    }

    public Builder meta_id(Long meta_id) {
      this.meta_id = meta_id;
      return this;
    }

    @Override
    public MultiTypeVipCouponCell build() {
      // Builds a new message from the current builder state plus unknown fields gathered through
      // addUnknownFields; the builder can be reused afterwards.
      return new MultiTypeVipCouponCell(app_id, uid_type, user_id, coupon_id, product_id, amount, status, extra, begin_time, expire_time, campaign_id, coupon_name, modify_time, meta_id, super.buildUnknownFields());
    }
  }

  /**
   * Uses length-delimited encoding, so when this message is nested in another message it is
   * written with a length prefix taken from encodedSize.
   */
  public static final class ProtoAdapter_MultiTypeVipCouponCell extends ProtoAdapter<MultiTypeVipCouponCell> {
    public ProtoAdapter_MultiTypeVipCouponCell() {
      super(FieldEncoding.LENGTH_DELIMITED, MultiTypeVipCouponCell.class);
    }

    @Override
    public int encodedSize(MultiTypeVipCouponCell value) {
      // Must give exactly the number of bytes encode writes, since a parent message uses this
      // number as the length prefix; adding a field to encode without adding it here corrupts the
      // enclosing message.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.app_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.uid_type)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.user_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.coupon_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.product_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.amount)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.extra)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.begin_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(10, value.expire_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(11, value.campaign_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.coupon_name)
          + ProtoAdapter.INT64.encodedSizeWithTag(13, value.modify_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(14, value.meta_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiTypeVipCouponCell value) throws IOException {
      // Fields are written in ascending tag order; a null field contributes no bytes, matching its
      // zero contribution to encodedSize.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.app_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.uid_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.user_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.coupon_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.product_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.amount);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.extra);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.begin_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 10, value.expire_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 11, value.campaign_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.coupon_name);
      ProtoAdapter.INT64.encodeWithTag(writer, 13, value.modify_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 14, value.meta_id);
      // Unknown-field bytes are appended unchanged after the known fields, so data from a newer
      // schema survives a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiTypeVipCouponCell decode(ProtoReader reader) throws IOException {
      // A fresh Builder starts with all fields null, so any tag missing from the input stays null
      // in the result.
      Builder builder = new Builder();
      // The token marks where this message begins so that endMessageAndGetUnknownFields can close
      // exactly this message, including when it is nested inside another.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, ending the loop; if a tag appears twice,
      // the later value replaces the earlier one because each setter simply assigns.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.uid_type(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.coupon_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.product_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.amount(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.begin_time(ProtoAdapter.INT64.decode(reader)); break;
          case 10: builder.expire_time(ProtoAdapter.INT64.decode(reader)); break;
          case 11: builder.campaign_id(ProtoAdapter.INT64.decode(reader)); break;
          case 12: builder.coupon_name(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.modify_time(ProtoAdapter.INT64.decode(reader)); break;
          case 14: builder.meta_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are read and kept by the reader instead of causing an error, so
            // input with extra fields still decodes.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the unknown fields gathered during the loop; this must follow the loop because
      // the reader returns them only when the message is closed.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MultiTypeVipCouponCell redact(MultiTypeVipCouponCell value) {
      // Keeps all known field values, because none is marked for redaction, and drops only the
      // unknown-field bytes, whose contents cannot be inspected.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
