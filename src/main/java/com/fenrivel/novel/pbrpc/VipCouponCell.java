/*
 * Defines an immutable Wire protobuf message with fourteen scalar fields (int32, int64 and string)
 * under tags 1 to 14, plus its Builder and the ProtoAdapter that reads and writes it. Values reach
 * a message either through the Builder's setters or through ProtoAdapter.decode, and both paths
 * end in Builder.build(). encode writes the fields back in tag order, then appends any
 * unknown-field bytes kept from decoding. newBuilder copies a message back into a Builder for
 * edits, and redact reuses that path to drop the unknown fields. equals and hashCode both take the
 * unknown-field bytes into account.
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
 * Every field is a nullable boxed value, and null means the field is absent. A null field adds
 * nothing to the encoded bytes and is left out of toString. build() does no validation, so any mix
 * of set and null fields is accepted.
 */
public final class VipCouponCell extends Message<VipCouponCell, VipCouponCell.Builder> {
    /**
     * This is the single adapter that every instance hands to the Message superclass. Wire
     * serialization and sizing for the type go through it.
     */
    public static final ProtoAdapter<VipCouponCell> ADAPTER = new ProtoAdapter_VipCouponCell();

    public static final Integer DEFAULT_AMOUNT = 0;

    public static final Integer DEFAULT_APP_ID = 0;

    public static final Long DEFAULT_BEGIN_TIME = 0L;

    public static final Long DEFAULT_CAMPAIGN_ID = 0L;

    public static final Long DEFAULT_COUPON_ID = 0L;

    public static final String DEFAULT_COUPON_NAME = "";

    public static final Long DEFAULT_EXPIRE_TIME = 0L;

    public static final String DEFAULT_EXTRA = "";

    public static final Long DEFAULT_META_ID = 0L;

    public static final Long DEFAULT_MODIFY_TIME = 0L;

    public static final String DEFAULT_PRODUCT_ID = "";

    public static final Integer DEFAULT_STATUS = 0;

    public static final Integer DEFAULT_UID_TYPE = 0;

    public static final Long DEFAULT_USER_ID = 0L;

    private static final long serialVersionUID = 0L;

    /**
     * Field declaration order here differs from tag order. The wire format and the constructor
     * both follow the tag numbers in the annotations, not the order in which fields appear in the
     * source.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer app_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 6
    )
    public final Integer amount;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 9
    )
    public final Long begin_time;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 11
    )
    public final Long campaign_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 4
    )
    public final Long coupon_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 12
    )
    public final String coupon_name;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 10
    )
    public final Long expire_time;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 8
    )
    public final String extra;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 14
    )
    public final Long meta_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 13
    )
    public final Long modify_time;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String product_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 7
    )
    public final Integer status;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 3
    )
    public final Long user_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer uid_type;

    /**
     * Parameters are in tag order: app_id (1), uid_type (2), user_id (3), coupon_id (4), and so on
     * up to meta_id (14). Many neighbouring parameters share the type Long, so swapping two of
     * them still compiles but stores values under the wrong tags. This overload starts with no
     * unknown fields.
     */
    public VipCouponCell(Integer app_id, Integer uid_type, Long user_id, Long coupon_id, String product_id, Integer amount, Integer status, String extra, Long begin_time, Long expire_time, Long campaign_id, String coupon_name, Long modify_time, Long meta_id) {
        this(app_id, uid_type, user_id, coupon_id, product_id, amount, status, extra, begin_time, expire_time, campaign_id, coupon_name, modify_time, meta_id, ByteString.EMPTY);
    }

    /**
     * unknownFieldBytes holds raw tagged fields the adapter did not recognise. encode writes them
     * back unchanged, so data from a newer schema survives a decode/encode round trip.
     */
    public VipCouponCell(Integer app_id, Integer uid_type, Long user_id, Long coupon_id, String product_id, Integer amount, Integer status, String extra, Long begin_time, Long expire_time, Long campaign_id, String coupon_name, Long modify_time, Long meta_id, ByteString unknownFieldBytes) {
        super(ADAPTER, unknownFieldBytes);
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

    /**
     * Copies every known field and the unknown-field bytes. As a result, newBuilder().build()
     * yields a message equal to this one. The copied values are immutable boxes and strings, so
     * later edits to the builder cannot change this message.
     */
    @Override 
    public Builder newBuilder() {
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
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override 
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof VipCouponCell)) return false;
        VipCouponCell o = (VipCouponCell) other;
        // Unknown fields are compared first. Two messages with identical known fields are still
        // unequal if their preserved unknown bytes differ. Internal.equals treats two nulls as
        // equal.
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

    /**
     * Must stay consistent with equals: it combines the same fourteen fields plus the unknown
     * fields, in tag order.
     */
    @Override 
    public int hashCode() {
        // hashCode is the cache field inherited from Message. A value of zero means the hash has
        // not been computed yet.
        int result = hashCode;
        // The hash is computed on the first call and stored. If the formula itself happens to
        // produce 0, the cache never sticks, and the hash is recomputed on each call.
        if (result == 0) {
            result = unknownFields().hashCode();
            // The running value is multiplied by 37 before each field is added, and a null field
            // adds 0. The result therefore depends on field order as well as field values.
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
            hashCode = result;
        }
        return result;
    }

    @Override 
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading ", " separator, and null fields are
        // skipped. A message with only app_id=5 contributes just ", app_id=5" before wrapping.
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
        // The collected field text is handed to FieldUtils.wrapFields together with the
        // "VipCouponCell{" prefix and the closing brace to produce the final string.
        return FieldUtils.wrapFields(builder, 0, 2, "VipCouponCell{", '}');
    }

    /**
     * A mutable accumulator for one message. Its public fields can be set directly or through the
     * chained setters, and none of them is checked for null before build().
     */
    public static final class Builder extends Message.Builder<VipCouponCell, Builder> {
        public Integer amount;

        public Integer app_id;

        public Long begin_time;

        public Long campaign_id;

        public Long coupon_id;

        public String coupon_name;

        public Long expire_time;

        public String extra;

        public Long meta_id;

        public Long modify_time;

        public String product_id;

        public Integer status;

        public Integer uid_type;

        public Long user_id;

        /**
         * Each setter overwrites the previous value and returns this, so calls can be chained.
         * Passing null clears the field.
         */
        public Builder amount(Integer amount) {
            this.amount = amount;
            return this;
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder begin_time(Long begin_time) {
            this.begin_time = begin_time;
            return this;
        }

        public Builder campaign_id(Long campaign_id) {
            this.campaign_id = campaign_id;
            return this;
        }

        public Builder coupon_id(Long coupon_id) {
            this.coupon_id = coupon_id;
            return this;
        }

        public Builder coupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
            return this;
        }

        public Builder expire_time(Long expire_time) {
            this.expire_time = expire_time;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder meta_id(Long meta_id) {
            this.meta_id = meta_id;
            return this;
        }

        public Builder modify_time(Long modify_time) {
            this.modify_time = modify_time;
            return this;
        }

        public Builder product_id(String product_id) {
            this.product_id = product_id;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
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

        /**
         * Passes the fields in the constructor's tag order, along with any unknown fields gathered
         * through addUnknownFields, for example during decode.
         */
        @Override 
        public VipCouponCell build() {
            return new VipCouponCell(app_id, uid_type, user_id, coupon_id, product_id, amount, status, extra, begin_time, expire_time, campaign_id, coupon_name, modify_time, meta_id, super.buildUnknownFields());
        }
    }

    /**
     * Knows the tag and scalar adapter for each field. encodedSize, encode and decode must list
     * the same tag-to-adapter pairs. Adding a field to one but not the others would break the size
     * calculation or a round trip.
     */
    public static final class ProtoAdapter_VipCouponCell extends ProtoAdapter<VipCouponCell> {
        public ProtoAdapter_VipCouponCell() {
            // LENGTH_DELIMITED is the wire type a message uses when it is nested inside another
            // message, where it is written as a length prefix followed by the bytes.
            super(FieldEncoding.LENGTH_DELIMITED, VipCouponCell.class);
        }

        @Override
        public int encodedSize(VipCouponCell value) {
            // Each encodedSizeWithTag returns 0 for a null value. Every tag here is at most 15, so
            // each field key takes one byte. For example, app_id=5 costs 2 bytes (key 8, varint
            // 5). coupon_name="abc" under tag 12 costs 5 bytes (key 98, length 3, three UTF-8
            // bytes). A negative int32 is sign-extended to a 10-byte varint.
            return INT32.encodedSizeWithTag(1, value.app_id) + INT32.encodedSizeWithTag(2, value.uid_type) + INT64.encodedSizeWithTag(3, value.user_id) + INT64.encodedSizeWithTag(4, value.coupon_id) + STRING.encodedSizeWithTag(5, value.product_id) + INT32.encodedSizeWithTag(6, value.amount) + INT32.encodedSizeWithTag(7, value.status) + STRING.encodedSizeWithTag(8, value.extra) + INT64.encodedSizeWithTag(9, value.begin_time) + INT64.encodedSizeWithTag(10, value.expire_time) + INT64.encodedSizeWithTag(11, value.campaign_id) + STRING.encodedSizeWithTag(12, value.coupon_name) + INT64.encodedSizeWithTag(13, value.modify_time) + INT64.encodedSizeWithTag(14, value.meta_id) + value.unknownFields().size();
        }

        /**
         * Fields are written in ascending tag order, and null fields are skipped by the scalar
         * adapters. The total length must match encodedSize for the same value.
         */
        @Override
        public void encode(ProtoWriter writer, VipCouponCell value) throws IOException {
            INT32.encodeWithTag(writer, 1, value.app_id);
            INT32.encodeWithTag(writer, 2, value.uid_type);
            INT64.encodeWithTag(writer, 3, value.user_id);
            INT64.encodeWithTag(writer, 4, value.coupon_id);
            STRING.encodeWithTag(writer, 5, value.product_id);
            INT32.encodeWithTag(writer, 6, value.amount);
            INT32.encodeWithTag(writer, 7, value.status);
            STRING.encodeWithTag(writer, 8, value.extra);
            INT64.encodeWithTag(writer, 9, value.begin_time);
            INT64.encodeWithTag(writer, 10, value.expire_time);
            INT64.encodeWithTag(writer, 11, value.campaign_id);
            STRING.encodeWithTag(writer, 12, value.coupon_name);
            INT64.encodeWithTag(writer, 13, value.modify_time);
            INT64.encodeWithTag(writer, 14, value.meta_id);
            // Unknown bytes are appended after all known fields, in the form in which they were
            // read.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * None of the fields is marked as redacted, so every known value is kept. Only the
         * preserved unknown fields are removed from the copy.
         */
        @Override
        public VipCouponCell redact(VipCouponCell value) {
            Builder newBuilder = value.newBuilder();
            // Clearing on the builder leaves the original message untouched. build() then attaches
            // an empty unknown-field set.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }

        /**
         * Reads tag/value pairs until the message ends, routing each known tag to its builder
         * setter. If a tag appears more than once, the last value read wins, because each setter
         * simply overwrites. Absent tags leave their fields null.
         */
        @Override
        public VipCouponCell decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message began. It must be passed back to
            // endMessageAndGetUnknownFields so the reader can close this message's bounds, which
            // matters when the message is nested.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // nextTag returns -1 once the bytes belonging to this message are exhausted.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1: 
                        builder.app_id(INT32.decode(reader));
                        break;
                    case 2: 
                        builder.uid_type(INT32.decode(reader));
                        break;
                    case 3: 
                        builder.user_id(INT64.decode(reader));
                        break;
                    case 4: 
                        builder.coupon_id(INT64.decode(reader));
                        break;
                    case 5: 
                        builder.product_id(STRING.decode(reader));
                        break;
                    case 6: 
                        builder.amount(INT32.decode(reader));
                        break;
                    case 7: 
                        builder.status(INT32.decode(reader));
                        break;
                    case 8: 
                        builder.extra(STRING.decode(reader));
                        break;
                    case 9: 
                        builder.begin_time(INT64.decode(reader));
                        break;
                    case 10: 
                        builder.expire_time(INT64.decode(reader));
                        break;
                    case 11: 
                        builder.campaign_id(INT64.decode(reader));
                        break;
                    case 12: 
                        builder.coupon_name(STRING.decode(reader));
                        break;
                    case 13: 
                        builder.modify_time(INT64.decode(reader));
                        break;
                    case 14: 
                        builder.meta_id(INT64.decode(reader));
                        break;
                    // Unrecognised tags are not discarded. The reader keeps their raw bytes so
                    // they can be collected once the loop ends.
                    default:
                        reader.readUnknownField(nextTag);
                        break;
                }
            }
            // Attaches every unknown field read inside this message before building. Without this
            // step, fields from a newer schema would be lost on re-encoding.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }
    }
}
