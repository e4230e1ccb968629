/*
 * Immutable Wire protobuf message with a title flag (is_title) at tag 1, four int32 values
 * start_para, start_para_off, end_para and end_para_off at tags 2 to 5, and a nested PositionV2
 * message at tag 6. The shared ADAPTER encodes the fields in tag order and decodes them through a
 * Builder, keeping unrecognised tags as unknown fields. Encoding, decoding and redaction of the
 * nested field are all delegated to PositionV2.ADAPTER, so this class depends on that adapter for
 * tag 6. Equality and hashing cover all six fields plus the unknown bytes.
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

public final class ReaderSentencePart extends Message<ReaderSentencePart, ReaderSentencePart.Builder> {
    public static final ProtoAdapter<ReaderSentencePart> ADAPTER = new ProtoAdapter_ReaderSentencePart();

    private static final long serialVersionUID = 0L;

    /**
     * Default constants: is_title defaults to false, and the static block makes every paragraph
     * default 0 by chaining copies from DEFAULT_START_PARA. Nothing shown applies them, so an
     * unset field is null, not its default.
     */
    public static final Boolean DEFAULT_IS_TITLE = false;

    public static final Integer DEFAULT_START_PARA = 0;

    public static final Integer DEFAULT_START_PARA_OFF;

    public static final Integer DEFAULT_END_PARA;

    public static final Integer DEFAULT_END_PARA_OFF;
    /**
     * Every field, including position_v2, is null when its tag was missing from the input or never
     * set.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 1
    )
    public final Boolean is_title;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer start_para;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer start_para_off;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 4
    )
    public final Integer end_para;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 5
    )
    public final Integer end_para_off;

    /**
     * The adapter string names PositionV2.ADAPTER, the same adapter the codec below calls directly
     * for tag 6.
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.PositionV2#ADAPTER",
            tag = 6
    )
    public final PositionV2 position_v2;

    /**
     * Shortcut for messages with no unknown fields.
     */
    public ReaderSentencePart(Boolean is_title, Integer start_para, Integer start_para_off, Integer end_para, Integer end_para_off, PositionV2 position_v2) {
        this(is_title, start_para, start_para_off, end_para, end_para_off, position_v2, ByteString.EMPTY);
    }

    /**
     * Stores the six values as given; the unknown bytes are kept by the Message base for
     * re-encoding.
     */
    public ReaderSentencePart(Boolean is_title, Integer start_para, Integer start_para_off, Integer end_para,
                Integer end_para_off, PositionV2 position_v2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.is_title = is_title;
        this.start_para = start_para;
        this.start_para_off = start_para_off;
        this.end_para = end_para;
        this.end_para_off = end_para_off;
        this.position_v2 = position_v2;
    }

    /**
     * The builder receives the same PositionV2 instance rather than a new one. That is harmless
     * because the message fields are final.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.is_title = this.is_title;
        builder.start_para = this.start_para;
        builder.start_para_off = this.start_para_off;
        builder.end_para = this.end_para;
        builder.end_para_off = this.end_para_off;
        builder.position_v2 = this.position_v2;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ReaderSentencePart)) {
            return false;
        } else {
            ReaderSentencePart o = (ReaderSentencePart) other;
            // Any difference in the unknown bytes or in one of the six fields gives false;
            // position_v2 is compared with PositionV2's own equals, and two nulls count as equal.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.is_title, o.is_title) || !Internal.equals(this.start_para, o.start_para) || !Internal.equals(this.start_para_off,
                    o.start_para_off) || !Internal.equals(this.end_para, o.end_para) || !Internal.equals(this.end_para_off, o.end_para_off) || !Internal.equals(this.position_v2, o.position_v2)
                    ? false : true;
        }
    }

    public int hashCode() {
        // Cached in the inherited hashCode field with 0 as the not-yet-computed marker, so a true
        // hash of 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each field is folded in with a factor of 37, null adding 0; for instance, from an
            // unknown-field hash h, is_title true adds Boolean's 1231, giving h*37 + 1231.
            result = result * 37 + (this.is_title != null ? this.is_title.hashCode() : 0);
            result = result * 37 + (this.start_para != null ? this.start_para.hashCode() : 0);
            result = result * 37 + (this.start_para_off != null ? this.start_para_off.hashCode() : 0);
            result = result * 37 + (this.end_para != null ? this.end_para.hashCode() : 0);
            result = result * 37 + (this.end_para_off != null ? this.end_para_off.hashCode() : 0);
            result = result * 37 + (this.position_v2 != null ? this.position_v2.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Lists only non-null fields, each led by ", ", before FieldUtils.wrapFields adds the class
     * prefix and closing brace.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.is_title != null) {
            builder.append(", is_title=");
            builder.append(this.is_title);
        }

        if (this.start_para != null) {
            builder.append(", start_para=");
            builder.append(this.start_para);
        }

        if (this.start_para_off != null) {
            builder.append(", start_para_off=");
            builder.append(this.start_para_off);
        }

        if (this.end_para != null) {
            builder.append(", end_para=");
            builder.append(this.end_para);
        }

        if (this.end_para_off != null) {
            builder.append(", end_para_off=");
            builder.append(this.end_para_off);
        }

        if (this.position_v2 != null) {
            builder.append(", position_v2=");
            builder.append(this.position_v2);
        }

        return FieldUtils.wrapFields(builder, 0, 2, "ReaderSentencePart{", '}');
    }

    static {
        // Runs after DEFAULT_START_PARA is set to 0, since static initialisers run in source
        // order, so each copy in the chain is 0.
        DEFAULT_START_PARA_OFF = DEFAULT_START_PARA;
        DEFAULT_END_PARA = DEFAULT_START_PARA_OFF;
        DEFAULT_END_PARA_OFF = DEFAULT_END_PARA;
    }

    public static final class ProtoAdapter_ReaderSentencePart extends ProtoAdapter<ReaderSentencePart> {
        public ProtoAdapter_ReaderSentencePart() {
            // LENGTH_DELIMITED because this message is embedded as a length-prefixed byte run when
            // it sits inside a parent.
            super(FieldEncoding.LENGTH_DELIMITED, ReaderSentencePart.class);
        }

        public int encodedSize(ReaderSentencePart value) {
            // Total size is each tagged field, the nested message with its own length prefix, and
            // the raw unknown bytes; null fields contribute nothing.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_title) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_para) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.start_para_off) + ProtoAdapter.INT32.encodedSizeWithTag(4, value.end_para) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.end_para_off) + PositionV2.ADAPTER.encodedSizeWithTag(6, value.position_v2)  + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ReaderSentencePart value) throws IOException {
            // Fields are written in ascending tag order, and the unknown bytes are appended last
            // and unchanged.
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_title);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_para);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_para_off);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.end_para);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.end_para_off);
            // The nested message is encoded by its own adapter under tag 6; a null position_v2
            // writes nothing.
            PositionV2.ADAPTER.encodeWithTag(writer, 6, value.position_v2);
            writer.writeBytes(value.unknownFields());
        }

        public ReaderSentencePart decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be passed back when the message ends so the reader can
            // return the unknown fields it gathered.
            long token = reader.beginMessage();

            while (true) {
                int nextTag = reader.nextTag();
                // -1 means this message's bytes are exhausted; the collected unknown fields are
                // attached before build.
                if (nextTag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch(nextTag) {
                    case 1:
                        // A repeated tag replaces the earlier value, since each case only calls a
                        // setter.
                        builder.is_title(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        builder.start_para(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.start_para_off(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.end_para(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.end_para_off(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        // The nested PositionV2 is read by its own adapter and kept whole; a
                        // second tag 6 replaces it rather than merging.
                        builder.position_v2(PositionV2.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unknown tags are recorded by readUnknownField instead of being lost, so
                        // they are written again on encode.
                        reader.readUnknownField(nextTag);
                }
            }
        }

        public ReaderSentencePart redact(ReaderSentencePart value) {
            // Redaction starts from a copy, leaving the original message unchanged.
            Builder builder = value.newBuilder();
            if (builder.position_v2 != null) {
                // The nested message is passed through PositionV2's own redaction, so whatever
                // that adapter strips is stripped here too.
                builder.position_v2 = PositionV2.ADAPTER.redact(builder.position_v2);
            }
            // This message's own unknown bytes are dropped, while the six field values are kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder; its public fields can be assigned directly, as newBuilder and redact do, or
     * set through the chained setters.
     */
    public static final class Builder extends Message.Builder<ReaderSentencePart, Builder> {
        public Boolean is_title;
        public Integer start_para;
        public Integer start_para_off;
        public Integer end_para;
        public Integer end_para_off;
        public PositionV2 position_v2;
        /**
         * Starts with every field null and no unknown bytes.
         */
        public Builder() {

        }

        public Builder is_title(Boolean is_title) {
            this.is_title = is_title;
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

        public Builder position_v2(PositionV2 position_v2) {
            this.position_v2 = position_v2;
            return this;
        }

        /**
         * Each call makes a new immutable instance from the current field values and the
         * accumulated unknown bytes.
         */
        public ReaderSentencePart build() {
            return new ReaderSentencePart(this.is_title, this.start_para, this.start_para_off, this.end_para, this.end_para_off, this.position_v2, super.buildUnknownFields());
        }
    }
}
