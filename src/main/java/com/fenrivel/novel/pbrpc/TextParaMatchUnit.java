/*
 * Holds a Wire protobuf message made of five int32 fields and two int64 fields, under tags 1 to 7.
 * The Builder collects values, and build() passes them with any collected unknown fields to the
 * full constructor; newBuilder() copies an instance back into a Builder. The nested adapter sizes
 * and writes the set fields in tag order, then the unknown bytes, and decodes by routing each tag
 * to its Builder setter. Unrecognised tags are kept as unknown fields, and they take part in
 * equals and hashCode.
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
 * 此段落在文本中的位置
 */
public final class TextParaMatchUnit extends Message<TextParaMatchUnit, TextParaMatchUnit.Builder> {
    public static final ProtoAdapter<TextParaMatchUnit> ADAPTER = new ProtoAdapter_TextParaMatchUnit();

    private static final long serialVersionUID = 0L;

    /**
     * None of the defaults are applied by the constructors or Builder; an unset field stays null
     * and is omitted when encoded.
     */
    public static final Integer DEFAULT_PARA = 0;

    /**
     * The int defaults form a chain back to DEFAULT_PARA, so all five equal 0, and changing
     * DEFAULT_PARA changes every one of them.
     */
    public static final Integer DEFAULT_CONTAINER_INDEX = TextParaMatchUnit.DEFAULT_PARA;

    public static final Integer DEFAULT_ELEMENT_INDEX = TextParaMatchUnit.DEFAULT_CONTAINER_INDEX;

    public static final Integer DEFAULT_ELEMENT_ORDER = TextParaMatchUnit.DEFAULT_ELEMENT_INDEX;

    public static final Integer DEFAULT_ITEM_IDX = TextParaMatchUnit.DEFAULT_ELEMENT_ORDER;

    /**
     * DEFAULT_ITEM_ID takes its 0L from this constant, so both long defaults move together.
     */
    public static final Long DEFAULT_START_TIME = 0L;

    public static final Long DEFAULT_ITEM_ID = TextParaMatchUnit.DEFAULT_START_TIME;

    /**
     * Tags 1 to 5 use int32 varint encoding. A negative value is written sign-extended, which
     * takes ten bytes.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer para;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer container_index;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer element_index;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 4
    )
    public final Integer element_order;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 5
    )
    public final Integer item_idx;

    /**
     * Tags 6 and 7 use int64 varint encoding. For example, 300 takes two value bytes plus one tag
     * byte.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 6
    )
    public final Long start_time;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 7
    )
    public final Long item_id;

    public TextParaMatchUnit(Integer para, Integer container_index, Integer element_index, Integer element_order, Integer item_idx, Long start_time, Long item_id) {
        this(para, container_index, element_index, element_order, item_idx, start_time, item_id, ByteString.EMPTY);
    }

    /**
     * Every field may be null; values are stored exactly as given, with no range check.
     */
    public TextParaMatchUnit(Integer para, Integer container_index, Integer element_index, Integer element_order, Integer item_idx, Long start_time, Long item_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.para = para;
        this.container_index = container_index;
        this.element_index = element_index;
        this.element_order = element_order;
        this.item_idx = item_idx;
        this.start_time = start_time;
        this.item_id = item_id;
    }

    /**
     * Copies all seven fields and the unknown fields into a new Builder, leaving this instance,
     * whose fields are final, untouched.
     */
    public TextParaMatchUnit.Builder newBuilder() {
        TextParaMatchUnit.Builder builder = new TextParaMatchUnit.Builder();
        builder.para = this.para;
        builder.container_index = this.container_index;
        builder.element_index = this.element_index;
        builder.element_order = this.element_order;
        builder.item_idx = this.item_idx;
        builder.start_time = this.start_time;
        builder.item_id = this.item_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public int hashCode() {
        // A cached value of 0 means "not computed", so a hash that really equals 0 is recomputed
        // on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = super.unknownFields().hashCode();
            // Each line multiplies by 37 and adds the next field's hash, with null counting as 0
            // and overflow wrapping. For example, with only para = 1 set and unknown-field hash h,
            // the final value is h*37^7 + 37^6.
            result = result * 37 + (this.para != null ? this.para.hashCode() : 0);
            result = result * 37 + (this.container_index != null ? this.container_index.hashCode() : 0);
            result = result * 37 + (this.element_index != null ? this.element_index.hashCode() : 0);
            result = result * 37 + (this.element_order != null ? this.element_order.hashCode() : 0);
            result = result * 37 + (this.item_idx != null ? this.item_idx.hashCode() : 0);
            result = result * 37 + (this.start_time != null ? this.start_time.hashCode() : 0);
            result = result * 37 + (this.item_id != null ? this.item_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are appended, each as ", name=value", before the text goes to
        // FieldUtils with the class-name prefix and closing brace.
        if (this.para != null) {
            builder.append(", para=").append(this.para);
        }

        if (this.container_index != null) {
            builder.append(", container_index=").append(this.container_index);
        }

        if (this.element_index != null) {
            builder.append(", element_index=").append(this.element_index);
        }

        if (this.element_order != null) {
            builder.append(", element_order=").append(this.element_order);
        }

        if (this.item_idx != null) {
            builder.append(", item_idx=").append(this.item_idx);
        }

        if (this.start_time != null) {
            builder.append(", start_time=").append(this.start_time);
        }

        if (this.item_id != null) {
            builder.append(", item_id=").append(this.item_id);
        }

        return FieldUtils.wrapFields(builder, 0, 2, "TextParaMatchUnit{", '}');
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof TextParaMatchUnit)) {
            return false;
        } else {
            TextParaMatchUnit o = (TextParaMatchUnit)other;
            // Checks unknown fields first, then the seven fields in tag order with null-safe
            // comparison, stopping at the first difference.
            return !super.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.para, o.para) ? false : (!Internal.equals(this.container_index, o.container_index) ? false : (!Internal.equals(this.element_index, o.element_index) ? false : (!Internal.equals(this.element_order, o.element_order) ? false : (!Internal.equals(this.item_idx, o.item_idx) ? false : (!Internal.equals(this.start_time, o.start_time) ? false : Internal.equals(this.item_id, o.item_id)))))));
        }
    }

    public static final class ProtoAdapter_TextParaMatchUnit extends ProtoAdapter<TextParaMatchUnit> {
        public ProtoAdapter_TextParaMatchUnit() {
            // Length-delimited, so when nested the message is preceded by its byte length from
            // encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, TextParaMatchUnit.class);
        }

        public int encodedSize(TextParaMatchUnit value) {
            // Null fields add 0. For example, para = 1 costs one tag byte and one value byte,
            // giving 2, and start_time = 300 adds 3 more.
            int size = ProtoAdapter.INT32.encodedSizeWithTag(1, value.para);
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.container_index);
            size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.element_index);
            size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.element_order);
            size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.item_idx);
            size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.start_time);
            size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.item_id);
            size += value.unknownFields().size();
            return size;
        }

        /**
         * The write order must match the fields summed in encodedSize, or a length prefix computed
         * from it would be wrong.
         */
        public void encode(ProtoWriter writer, TextParaMatchUnit value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.para);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.container_index);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.element_index);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.element_order);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.item_idx);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.start_time);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.item_id);
            writer.writeBytes(value.unknownFields());
        }

        public TextParaMatchUnit decode(ProtoReader reader) throws IOException {
            TextParaMatchUnit.Builder builder = new TextParaMatchUnit.Builder();
            // The token must be passed to endMessageAndGetUnknownFields to close this message and
            // collect its unknown fields.
            long token = reader.beginMessage();

            // The outer loop runs once; the body returns after nextTag reports -1.
            while(true) {
                int tag;
                while((tag = reader.nextTag()) != -1) {
                    // A tag that appears twice overwrites the earlier value, since each setter
                    // simply replaces the field.
                    switch (tag) {
                        case 1:
                            builder.para(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            builder.container_index(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            builder.element_index(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 4:
                            builder.element_order(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 5:
                            builder.item_idx(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 6:
                            builder.start_time(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 7:
                            builder.item_id(ProtoAdapter.INT64.decode(reader));
                            break;
                        // Any other tag is buffered by the reader and returned as unknown fields
                        // after the loop.
                        default:
                            reader.readUnknownField(tag);
                    }
                }

                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }
        }

        /**
         * No field is marked redacted, so only the unknown fields are removed and all seven values
         * are kept.
         */
        public TextParaMatchUnit redact(TextParaMatchUnit value) {
            TextParaMatchUnit.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The public fields may be set directly or through the chained setters, each returning this
     * for chaining.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<TextParaMatchUnit, Builder> {
        public Integer para;

        public Integer container_index;

        public Integer element_index;

        public Integer element_order;

        public Integer item_idx;

        public Long start_time;

        public Long item_id;

        public Builder() {
        }

        public TextParaMatchUnit.Builder para(Integer para) {
            this.para = para;
            return this;
        }

        public TextParaMatchUnit.Builder container_index(Integer container_index) {
            this.container_index = container_index;
            return this;
        }

        public TextParaMatchUnit.Builder element_index(Integer element_index) {
            this.element_index = element_index;
            return this;
        }

        public TextParaMatchUnit.Builder element_order(Integer element_order) {
            this.element_order = element_order;
            return this;
        }

        public TextParaMatchUnit.Builder item_idx(Integer item_idx) {
            this.item_idx = item_idx;
            return this;
        }

        public TextParaMatchUnit.Builder start_time(Long start_time) {
            this.start_time = start_time;
            return this;
        }

        public TextParaMatchUnit.Builder item_id(Long item_id) {
            this.item_id = item_id;
            return this;
        }

        /**
         * No field is required or defaulted, so build() passes nulls through unchanged.
         */
        public TextParaMatchUnit build() {
            return new TextParaMatchUnit(this.para, this.container_index, this.element_index, this.element_order, this.item_idx, this.start_time, this.item_id, super.buildUnknownFields());
        }
    }
}
