/*
 * Immutable protobuf message with four optional fields: book_id, title and realted_item_id as
 * strings, and an is_gray flag. The nested Builder collects values and build() calls the full
 * constructor, while ADAPTER encodes and decodes the message by tags 1 to 4. A null field means
 * not set or absent on the wire. Unrecognised tags are kept as unknownFields and written back out
 * on encode.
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

public final class AudioToneInfo extends Message<AudioToneInfo, AudioToneInfo.Builder> {
    public static final ProtoAdapter<AudioToneInfo> ADAPTER = new ProtoAdapter_AudioToneInfo();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are not read anywhere in this class, so a null field stays null
     * instead of taking these values.
     */
    public static final String DEFAULT_BOOK_ID = "";

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_REALTED_ITEM_ID = "";

    public static final Boolean DEFAULT_IS_GRAY = false;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String book_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String realted_item_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_gray;

    public AudioToneInfo(String book_id, String title, String realted_item_id, Boolean is_gray) {
        // Convenience constructor that supplies ByteString.EMPTY for a message with no
        // unrecognised tags.
        this(book_id, title, realted_item_id, is_gray, ByteString.EMPTY);
    }

    public AudioToneInfo(String book_id, String title, String realted_item_id, Boolean is_gray, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.book_id = book_id;
        this.title = title;
        this.realted_item_id = realted_item_id;
        this.is_gray = is_gray;
    }

    @Override
    public Builder newBuilder() {
        // The new builder receives every field and the unknown fields, so later edits to it leave
        // this instance unchanged.
        Builder builder = new Builder();
        builder.book_id = book_id;
        builder.title = title;
        builder.realted_item_id = realted_item_id;
        builder.is_gray = is_gray;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AudioToneInfo)) return false;
        AudioToneInfo o = (AudioToneInfo) other;
        // Unknown fields take part in equality, so messages that differ only in unrecognised tags
        // are unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(book_id, o.book_id)
                && Internal.equals(title, o.title)
                && Internal.equals(realted_item_id, o.realted_item_id)
                && Internal.equals(is_gray, o.is_gray);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. Each field
        // folds in as result*37 plus its hash, with null counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (book_id != null ? book_id.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (realted_item_id != null ? realted_item_id.hashCode() : 0);
            result = result * 37 + (is_gray != null ? is_gray.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields appear, each with a leading ", ", before FieldUtils.wrapFields adds
        // the "AudioToneInfo{" and '}' delimiters.
        if (book_id != null) builder.append(", book_id=").append(book_id);
        if (title != null) builder.append(", title=").append(title);
        if (realted_item_id != null) builder.append(", realted_item_id=").append(realted_item_id);
        if (is_gray != null) builder.append(", is_gray=").append(is_gray);
        return FieldUtils.wrapFields(builder, 0, 2, "AudioToneInfo{", '}');
    }

    /**
     * Mutable builder whose setters assign, return this for chaining and validate nothing.
     */
    public static final class Builder extends Message.Builder<AudioToneInfo, Builder> {
        public String book_id;

        public String title;

        public String realted_item_id;

        public Boolean is_gray;

        public Builder() {
        }

        public Builder book_id(String book_id) {
            this.book_id = book_id;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder realted_item_id(String realted_item_id) {
            this.realted_item_id = realted_item_id;
            return this;
        }

        public Builder is_gray(Boolean is_gray) {
            this.is_gray = is_gray;
            return this;
        }

        @Override
        public AudioToneInfo build() {
            // Unknown fields gathered through addUnknownFields in newBuilder or decode are carried
            // into the built message.
            return new AudioToneInfo(book_id, title, realted_item_id, is_gray, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_AudioToneInfo extends ProtoAdapter<AudioToneInfo> {
        public ProtoAdapter_AudioToneInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AudioToneInfo.class);
        }

        @Override
        public int encodedSize(AudioToneInfo value) {
            // This size must match what encode writes, because it becomes the length prefix when
            // the message is nested; a null field adds zero bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.book_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.realted_item_id)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_gray)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AudioToneInfo value) throws IOException {
            // Non-null fields are written in tag order, followed by the raw unknown-field bytes.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.book_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.realted_item_id);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_gray);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AudioToneInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // A tag of -1 ends the loop at the end of this message's bytes; a tag seen twice
                // keeps the later value.
                int tag = reader.nextTag();
                if (tag == -1) break;
                switch (tag) {
                    case 1:
                        builder.book_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.realted_item_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.is_gray(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is kept by the reader and returned by
                        // endMessageAndGetUnknownFields.
                        reader.readUnknownField(tag);
                        break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public AudioToneInfo redact(AudioToneInfo value) {
            // With no nested messages to descend into, redaction only drops the unknown fields and
            // keeps all four known fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
