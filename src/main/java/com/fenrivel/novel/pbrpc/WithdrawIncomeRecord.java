/*
 * Defines an immutable protobuf message holding one withdrawal income record with seven optional
 * fields, encoded and decoded through the Wire runtime. The nested adapter writes each non-null
 * field under its numbered tag. When reading, it fills a Builder and then builds the message. Tags
 * it does not recognize are kept as raw bytes, so they survive a decode-then-encode round trip. To
 * make a modified copy, call newBuilder, change fields, then call build. equals and hashCode both
 * include those unknown bytes.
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

public final class WithdrawIncomeRecord extends Message<WithdrawIncomeRecord, WithdrawIncomeRecord.Builder> {
    /**
     * Single shared codec for this type. Every constructor passes it to the superclass, so it must
     * be initialized before any instance exists. Being the first static field guarantees that.
     */
    public static final ProtoAdapter<WithdrawIncomeRecord> ADAPTER = new ProtoAdapter_WithdrawIncomeRecord();

    /**
     * Neither the constructors nor the Builder substitute these defaults, so a field that is never
     * set stays null rather than zero.
     */
    public static final Integer DEFAULT_APP_ID = 0;

    public static final Long DEFAULT_USER_ID = 0L;

    public static final Integer DEFAULT_SCENE = 0;

    public static final Long DEFAULT_IDENTITY_ID = 0L;

    public static final Long DEFAULT_AMOUNT = 0L;

    public static final Long DEFAULT_EVENT_TIME = 0L;

    public static final String DEFAULT_EXTRA = "";

    private static final long serialVersionUID = 0L;

    /**
     * Tag numbers identify fields in encoded bytes. Renumbering a field would make existing
     * encoded data decode into the wrong field or land in unknown fields.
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
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer scene;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long identity_id;

    /**
     * Encoded as a plain int64 varint, so a negative amount always costs ten bytes on the wire.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long amount;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long event_time;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String extra;

    public WithdrawIncomeRecord(Integer app_id, Long user_id, Integer scene, Long identity_id, Long amount, Long event_time, String extra) {
        // Convenience form for callers with no preserved unknown data. It passes an empty
        // ByteString.
        this(app_id, user_id, scene, identity_id, amount, event_time, extra, ByteString.EMPTY);
    }

    public WithdrawIncomeRecord(Integer app_id, Long user_id, Integer scene, Long identity_id, Long amount, Long event_time, String extra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.app_id = app_id;
        this.user_id = user_id;
        this.scene = scene;
        this.identity_id = identity_id;
        this.amount = amount;
        this.event_time = event_time;
        this.extra = extra;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.app_id = this.app_id;
        builder.user_id = this.user_id;
        builder.scene = this.scene;
        builder.identity_id = this.identity_id;
        builder.amount = this.amount;
        builder.event_time = this.event_time;
        builder.extra = this.extra;
        // Copying the unknown bytes lets a record decoded from a newer schema keep its
        // unrecognized fields when rebuilt and re-encoded.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof WithdrawIncomeRecord)) return false;
        WithdrawIncomeRecord o = (WithdrawIncomeRecord) other;
        // Unknown bytes are compared too. Two records with identical known fields but different
        // unrecognized data are therefore not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(app_id, o.app_id)
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(scene, o.scene)
                && Internal.equals(identity_id, o.identity_id)
                && Internal.equals(amount, o.amount)
                && Internal.equals(event_time, o.event_time)
                && Internal.equals(extra, o.extra);
    }

    @Override
    public int hashCode() {
        // The hashCode field inherited from Message caches the result, and zero means not yet
        // computed. A hash that genuinely comes out as zero is recomputed on every call, with the
        // same answer. For example, with only app_id = 1 set, the result is (u*37 + 1) multiplied
        // by 37 six more times, where u is the unknown-fields hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (scene != null ? scene.hashCode() : 0);
            result = result * 37 + (identity_id != null ? identity_id.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (event_time != null ? event_time.hashCode() : 0);
            result = result * 37 + (extra != null ? extra.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are skipped, so the text lists only fields that were actually set.
        if (app_id != null) builder.append(", app_id=").append(app_id);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (scene != null) builder.append(", scene=").append(scene);
        if (identity_id != null) builder.append(", identity_id=").append(identity_id);
        if (amount != null) builder.append(", amount=").append(amount);
        if (event_time != null) builder.append(", event_time=").append(event_time);
        if (extra != null) builder.append(", extra=").append(extra);
        // Swaps the leading ", " for the message name and closes the brace.
        return FieldUtils.wrapFields(builder, 0, 2, "WithdrawIncomeRecord{", '}');
    }

    public static final class ProtoAdapter_WithdrawIncomeRecord extends ProtoAdapter<WithdrawIncomeRecord> {
        public ProtoAdapter_WithdrawIncomeRecord() {
            // Length-delimited because a record nested inside another message is written as a
            // length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, WithdrawIncomeRecord.class);
        }

        @Override
        public int encodedSize(WithdrawIncomeRecord value) {
            // Must agree byte for byte with encode, because this size becomes the length prefix
            // when the record is nested. Null fields add nothing. For example, app_id = 5 with
            // everything else null gives one tag byte plus one value byte, so 2.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.app_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.user_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.scene)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.identity_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.amount)
                    + ProtoAdapter.INT64.encodedSizeWithTag(6, value.event_time)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.extra)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, WithdrawIncomeRecord value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.app_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.user_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.scene);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.identity_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.amount);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.event_time);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.extra);
            // Unrecognized fields are appended raw after the known ones, unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public WithdrawIncomeRecord decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this message's scope. It must be handed back to
            // endMessageAndGetUnknownFields to finish reading and collect what was skipped.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. If a tag appears twice, the later
            // setter call overwrites the earlier value, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.app_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.user_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.scene(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.identity_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.amount(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.event_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 7:
                        builder.extra(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        // Consumes the field's bytes and retains them, so they appear in the
                        // unknown fields gathered below.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // Any field absent from the input stays null in the built record.
            return builder.build();
        }

        @Override
        public WithdrawIncomeRecord redact(WithdrawIncomeRecord value) {
            // Only the unknown bytes are removed. No known field is treated as sensitive, so every
            // known value passes through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart to the record. The fields are public and setters return this for
     * chaining. Nothing is validated, so nulls and any numeric values are accepted.
     */
    public static final class Builder extends Message.Builder<WithdrawIncomeRecord, Builder> {
        public Integer app_id;

        public Long user_id;

        public Integer scene;

        public Long identity_id;

        public Long amount;

        public Long event_time;

        public String extra;

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder scene(Integer scene) {
            this.scene = scene;
            return this;
        }

        public Builder identity_id(Long identity_id) {
            this.identity_id = identity_id;
            return this;
        }

        public Builder amount(Long amount) {
            this.amount = amount;
            return this;
        }

        public Builder event_time(Long event_time) {
            this.event_time = event_time;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        @Override
        public WithdrawIncomeRecord build() {
            // buildUnknownFields returns the bytes accumulated through addUnknownFields. A builder
            // from newBuilder therefore reproduces the original unknown data unless it was
            // cleared.
            return new WithdrawIncomeRecord(app_id, user_id, scene, identity_id, amount, event_time, extra, super.buildUnknownFields());
        }
    }
}
