/*
 * Immutable protobuf message, built on the Wire runtime, that carries three optional int32 values:
 * start_container_index, start_element_index and start_element_offset, at tags 1 to 3. Instances
 * come from the constructors or from the nested Builder. The shared ADAPTER turns them into wire
 * bytes and back, and it keeps any tags it does not recognise as unknown fields so they survive a
 * decode and re-encode. Equality and hashing cover the three values plus the unknown fields, while
 * the string form lists only the values that are set.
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

public final class ReaderPointV2 extends Message<ReaderPointV2, ReaderPointV2.Builder> {
    /**
     * Single adapter handed to every instance through the super constructor; its construction only
     * passes the encoding and class, so it does not depend on the default constants declared after
     * it.
     */
    public static final ProtoAdapter<ReaderPointV2> ADAPTER = new ProtoAdapter_ReaderPointV2();

    private static final long serialVersionUID = 0L;

    /**
     * All three defaults end up as 0 because the static block copies this value into the other
     * two. The shown code never substitutes them for a missing field, so an absent field stays
     * null.
     */
    public static final Integer DEFAULT_START_CONTAINER_INDEX = 0;

    public static final Integer DEFAULT_START_ELEMENT_INDEX;

    public static final Integer DEFAULT_START_ELEMENT_OFFSET;
    /**
     * Each field is null when its tag was absent from the decoded bytes or was never set on the
     * Builder.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer start_container_index;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer start_element_index;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer start_element_offset;

    /**
     * Convenience form for values that carry no unknown fields.
     */
    public ReaderPointV2(Integer start_container_index, Integer start_element_index, Integer start_element_offset) {
        this(start_container_index, start_element_index, start_element_offset, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of unrecognised tags; encode writes them back after the
     * known fields.
     */
    public ReaderPointV2(Integer start_container_index, Integer start_element_index, Integer start_element_offset,
                         ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_container_index = start_container_index;
        this.start_element_index = start_element_index;
        this.start_element_offset = start_element_offset;
    }

    /**
     * Copies the three values and the unknown bytes into a fresh Builder, so editing the builder
     * never alters this instance.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_container_index = this.start_container_index;
        builder.start_element_index = this.start_element_index;
        builder.start_element_offset = this.start_element_offset;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ReaderPointV2)) {
            return false;
        } else {
            ReaderPointV2 o = (ReaderPointV2) other;
            // The ternary yields false as soon as the unknown fields or any of the three values
            // differ. Internal.equals treats two nulls as equal, so two messages with nothing set
            // compare equal.
            return !this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.start_container_index, o.start_container_index) || !Internal.equals(this.start_element_index, o.start_element_index) || !Internal.equals(this.start_element_offset,
                    o.start_element_offset)
                    ? false : true;
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose real hash is 0 is recomputed on each call, which gives the same answer
        // because every field is final.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, from an unknown-field hash h, a container index of 2 gives h*37 + 2.
            result = result * 37 + (this.start_container_index != null ? this.start_container_index.hashCode() : 0);
            result = result * 37 + (this.start_element_index != null ? this.start_element_index.hashCode() : 0);
            result = result * 37 + (this.start_element_offset != null ? this.start_element_offset.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are appended, each led by ", ", and the text is then passed to
        // FieldUtils.wrapFields with the class prefix and closing brace.
        if (this.start_container_index != null) {
            builder.append(", start_container_index=");
            builder.append(this.start_container_index);
        }

        if (this.start_element_index != null) {
            builder.append(", start_element_index=");
            builder.append(this.start_element_index);
        }

        if (this.start_element_offset != null) {
            builder.append(", start_element_offset=");
            builder.append(this.start_element_offset);
        }

        return FieldUtils.wrapFields(builder, 0, 2, "ReaderPointV2{", '}');
    }

    static {
        // Static initialisers run in source order, so this runs after
        // DEFAULT_START_CONTAINER_INDEX is set to 0.
        DEFAULT_START_ELEMENT_INDEX = DEFAULT_START_CONTAINER_INDEX;
        DEFAULT_START_ELEMENT_OFFSET = DEFAULT_START_ELEMENT_INDEX;
    }

    public static final class ProtoAdapter_ReaderPointV2 extends ProtoAdapter<ReaderPointV2> {
        public ProtoAdapter_ReaderPointV2() {
            // LENGTH_DELIMITED because a nested message travels as a length-prefixed run of bytes
            // inside its parent.
            super(FieldEncoding.LENGTH_DELIMITED, ReaderPointV2.class);
        }

        public int encodedSize(ReaderPointV2 value) {
            // The sum of each tagged field plus the raw unknown bytes; a null field adds nothing,
            // which matches encode skipping it.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.start_container_index) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_element_index) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.start_element_offset) + value.unknownFields
                    ().size();
        }

        public void encode(ProtoWriter writer, ReaderPointV2 value) throws IOException {
            // Known fields go out in tag order, and the unknown bytes are appended unchanged at
            // the end.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.start_container_index);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_element_index);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_element_offset);
            writer.writeBytes(value.unknownFields());
        }

        public ReaderPointV2 decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this message's extent and must be handed back to
            // endMessageAndGetUnknownFields.
            long token = reader.beginMessage();

            while (true) {
                int nextTag = reader.nextTag();
                // -1 signals the end of this message's bytes; the unknown fields collected so far
                // are attached before building.
                if (nextTag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch(nextTag) {
                    case 1:
                        // If a tag appears twice, the later value overwrites the earlier one,
                        // because each case just calls the setter.
                        builder.start_container_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.start_element_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.start_element_offset(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // readUnknownField records the tag and its value so that they reappear in
                        // the built message.
                        reader.readUnknownField(nextTag);
                }
            }
        }

        public ReaderPointV2 redact(ReaderPointV2 value) {
            // Redaction only strips the unknown fields; all three values are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder whose public fields can be set directly or through chained setters. Each
     * build call makes a new immutable instance.
     */
    public static final class Builder extends Message.Builder<ReaderPointV2, Builder> {
        public Integer start_container_index;
        public Integer start_element_index;
        public Integer start_element_offset;

        public ReaderPointV2.Builder start_container_index(Integer start_container_index) {
            this.start_container_index = start_container_index;
            return this;
        }

        public ReaderPointV2.Builder start_element_index(Integer start_element_index) {
            this.start_element_index = start_element_index;
            return this;
        }

        public ReaderPointV2.Builder start_element_offset(Integer start_element_offset) {
            this.start_element_offset = start_element_offset;
            return this;
        }

        public ReaderPointV2 build() {
            return new ReaderPointV2(this.start_container_index, this.start_element_index, this.start_element_offset, super.buildUnknownFields());
        }
    }
}
