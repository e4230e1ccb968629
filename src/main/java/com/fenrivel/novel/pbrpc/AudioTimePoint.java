/*
 * Immutable protobuf message for one audio timing record: start and end times, a title flag, start
 * and end paragraph numbers with offsets, a content_md5 string, two item ids and a nested
 * PositionV2. Callers fill a Builder, whose build() calls the full constructor. ADAPTER turns
 * instances into bytes and back, and its decode fills a fresh Builder tag by tag. Any field may be
 * null, meaning not set or absent on the wire, and equals, hashCode, toString and the adapter all
 * treat null as absent. Tags the adapter does not recognise are kept as unknownFields, so a decode
 * followed by an encode writes them back out.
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

public final class AudioTimePoint extends Message<AudioTimePoint, AudioTimePoint.Builder> {
    /**
     * Single adapter instance that every constructor hands to the superclass, and that callers use
     * to encode, decode and redact this message.
     */
    public static final ProtoAdapter<AudioTimePoint> ADAPTER = new ProtoAdapter_AudioTimePoint();

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants record each field's protobuf default, but nothing in this class reads
     * them, so a field left null stays null instead of taking these values.
     */
    public static final Long DEFAULT_START_TIME = 0L;

    public static final Long DEFAULT_END_TIME = 0L;

    public static final Boolean DEFAULT_IS_TITLE = false;

    public static final Integer DEFAULT_START_PARA = 0;

    public static final Integer DEFAULT_START_PARA_OFF = 0;

    public static final Integer DEFAULT_END_PARA = 0;

    public static final Integer DEFAULT_END_PARA_OFF = 0;

    public static final String DEFAULT_CONTENT_MD5 = "";

    public static final Long DEFAULT_AUDIO_ITEM_ID = 0L;

    public static final Long DEFAULT_NOVEL_ITEM_ID = 0L;

    /**
     * Each tag number in these annotations must match the number used for the same field in
     * encodedSize, encode and decode below; changing one without the others breaks round trips.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long start_time;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long end_time;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_title;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_para;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer start_para_off;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer end_para;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer end_para_off;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content_md5;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long audio_item_id;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long novel_item_id;

    /**
     * Nested message encoded through PositionV2.ADAPTER; it is the only field that redact descends
     * into.
     */
    @WireField(
            tag = 11,
            adapter = "com.fenrivel.novel.pbrpc.PositionV2#ADAPTER"
    )
    public final PositionV2 position_v2;

    /**
     * Convenience constructor for a message with no unrecognised tags; it passes ByteString.EMPTY
     * as the unknown fields.
     */
    public AudioTimePoint(Long start_time, Long end_time, Boolean is_title, Integer start_para, Integer start_para_off, Integer end_para, Integer end_para_off, String content_md5, Long audio_item_id, Long novel_item_id, PositionV2 position_v2) {
        this(start_time, end_time, is_title, start_para, start_para_off, end_para, end_para_off, content_md5, audio_item_id, novel_item_id, position_v2, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, with no null checks, so null means the field is absent.
     */
    public AudioTimePoint(Long start_time, Long end_time, Boolean is_title, Integer start_para, Integer start_para_off, Integer end_para, Integer end_para_off, String content_md5, Long audio_item_id, Long novel_item_id, PositionV2 position_v2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_time = start_time;
        this.end_time = end_time;
        this.is_title = is_title;
        this.start_para = start_para;
        this.start_para_off = start_para_off;
        this.end_para = end_para;
        this.end_para_off = end_para_off;
        this.content_md5 = content_md5;
        this.audio_item_id = audio_item_id;
        this.novel_item_id = novel_item_id;
        this.position_v2 = position_v2;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.start_time = start_time;
        builder.end_time = end_time;
        builder.is_title = is_title;
        builder.start_para = start_para;
        builder.start_para_off = start_para_off;
        builder.end_para = end_para;
        builder.end_para_off = end_para_off;
        builder.content_md5 = content_md5;
        builder.audio_item_id = audio_item_id;
        builder.novel_item_id = novel_item_id;
        builder.position_v2 = position_v2;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AudioTimePoint)) return false;
        AudioTimePoint o = (AudioTimePoint) other;
        // Unknown fields are compared first, so two messages with the same known fields but
        // different unrecognised tags are unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(start_time, o.start_time)
                && Internal.equals(end_time, o.end_time)
                && Internal.equals(is_title, o.is_title)
                && Internal.equals(start_para, o.start_para)
                && Internal.equals(start_para_off, o.start_para_off)
                && Internal.equals(end_para, o.end_para)
                && Internal.equals(end_para_off, o.end_para_off)
                && Internal.equals(content_md5, o.content_md5)
                && Internal.equals(audio_item_id, o.audio_item_id)
                && Internal.equals(novel_item_id, o.novel_item_id)
                && Internal.equals(position_v2, o.position_v2);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really is 0 is recomputed on every call, which is harmless because
        // all fields are final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0:
            // starting from 1, field hashes 3 then 4 give 1*37+3=40 and then 40*37+4=1484. Int
            // overflow wraps silently.
            result = result * 37 + (start_time != null ? start_time.hashCode() : 0);
            result = result * 37 + (end_time != null ? end_time.hashCode() : 0);
            result = result * 37 + (is_title != null ? is_title.hashCode() : 0);
            result = result * 37 + (start_para != null ? start_para.hashCode() : 0);
            result = result * 37 + (start_para_off != null ? start_para_off.hashCode() : 0);
            result = result * 37 + (end_para != null ? end_para.hashCode() : 0);
            result = result * 37 + (end_para_off != null ? end_para_off.hashCode() : 0);
            result = result * 37 + (content_md5 != null ? content_md5.hashCode() : 0);
            result = result * 37 + (audio_item_id != null ? audio_item_id.hashCode() : 0);
            result = result * 37 + (novel_item_id != null ? novel_item_id.hashCode() : 0);
            result = result * 37 + (position_v2 != null ? position_v2.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are appended, each with a leading ", ", so a message with every
        // field null leaves the builder empty.
        if (start_time != null) builder.append(", start_time=").append(start_time);
        if (end_time != null) builder.append(", end_time=").append(end_time);
        if (is_title != null) builder.append(", is_title=").append(is_title);
        if (start_para != null) builder.append(", start_para=").append(start_para);
        if (start_para_off != null) builder.append(", start_para_off=").append(start_para_off);
        if (end_para != null) builder.append(", end_para=").append(end_para);
        if (end_para_off != null) builder.append(", end_para_off=").append(end_para_off);
        if (content_md5 != null) builder.append(", content_md5=").append(content_md5);
        if (audio_item_id != null) builder.append(", audio_item_id=").append(audio_item_id);
        if (novel_item_id != null) builder.append(", novel_item_id=").append(novel_item_id);
        if (position_v2 != null) builder.append(", position_v2=").append(position_v2);
        // The collected fragments go to FieldUtils.wrapFields together with the opening
        // "AudioTimePoint{" and the closing '}'.
        return FieldUtils.wrapFields(builder, 0, 2, "AudioTimePoint{", '}');
    }

    /**
     * Mutable counterpart of the message: its public fields can be set directly or through the
     * chained setters, and nothing is validated. Each build() call returns a new instance.
     */
    public static final class Builder extends Message.Builder<AudioTimePoint, Builder> {
        public Long start_time;

        public Long end_time;

        public Boolean is_title;

        public Integer start_para;

        public Integer start_para_off;

        public Integer end_para;

        public Integer end_para_off;

        public String content_md5;

        public Long audio_item_id;

        public Long novel_item_id;

        public PositionV2 position_v2;

        public Builder() {
        }

        /**
         * Each setter assigns its value and returns this for chaining; passing null clears the
         * field.
         */
        public Builder start_time(Long start_time) {
            this.start_time = start_time;
            return this;
        }

        public Builder end_time(Long end_time) {
            this.end_time = end_time;
            return this;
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

        public Builder content_md5(String content_md5) {
            this.content_md5 = content_md5;
            return this;
        }

        public Builder audio_item_id(Long audio_item_id) {
            this.audio_item_id = audio_item_id;
            return this;
        }

        public Builder novel_item_id(Long novel_item_id) {
            this.novel_item_id = novel_item_id;
            return this;
        }

        public Builder position_v2(PositionV2 position_v2) {
            this.position_v2 = position_v2;
            return this;
        }

        @Override
        public AudioTimePoint build() {
            // buildUnknownFields returns whatever addUnknownFields collected, either in newBuilder
            // or in decode.
            return new AudioTimePoint(start_time, end_time, is_title, start_para, start_para_off, end_para, end_para_off, content_md5, audio_item_id, novel_item_id, position_v2, super.buildUnknownFields());
        }
    }

    /**
     * Adapter that encodes the message as a length-delimited value.
     */
    public static final class ProtoAdapter_AudioTimePoint extends ProtoAdapter<AudioTimePoint> {
        public ProtoAdapter_AudioTimePoint() {
            super(FieldEncoding.LENGTH_DELIMITED, AudioTimePoint.class);
        }

        @Override
        public int encodedSize(AudioTimePoint value) {
            // Adds up the tagged size of each field, and Wire counts a null field as zero bytes.
            // This sum must agree exactly with what encode writes, because the length prefix
            // written when this message is nested comes from it.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_time)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.end_time)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_title)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.start_para)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.start_para_off)
                    + ProtoAdapter.INT32.encodedSizeWithTag(6, value.end_para)
                    + ProtoAdapter.INT32.encodedSizeWithTag(7, value.end_para_off)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.content_md5)
                    + ProtoAdapter.INT64.encodedSizeWithTag(9, value.audio_item_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(10, value.novel_item_id)
                    + PositionV2.ADAPTER.encodedSizeWithTag(11, value.position_v2)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AudioTimePoint value) throws IOException {
            // Fields are written in ascending tag order and null ones are skipped. The raw
            // unknown-field bytes are appended last, so those fields do not keep their original
            // positions.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.end_time);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_title);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.start_para);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.start_para_off);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.end_para);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.end_para_off);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.content_md5);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.audio_item_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 10, value.novel_item_id);
            PositionV2.ADAPTER.encodeWithTag(writer, 11, value.position_v2);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AudioTimePoint decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage marks where this message starts and must be passed to
            // endMessageAndGetUnknownFields when the loop ends.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 at the end of this message's bytes. If a tag appears twice,
                // the later value replaces the earlier one, including position_v2, which is
                // replaced rather than merged.
                int tag = reader.nextTag();
                if (tag == -1) break;
                switch (tag) {
                    case 1:
                        builder.start_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.end_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.is_title(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.start_para(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.start_para_off(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.end_para(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        builder.end_para_off(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 8:
                        builder.content_md5(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.audio_item_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 10:
                        builder.novel_item_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 11:
                        builder.position_v2(PositionV2.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read and kept by the reader, so it comes back
                        // from endMessageAndGetUnknownFields instead of being lost.
                        reader.readUnknownField(tag);
                        break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public AudioTimePoint redact(AudioTimePoint value) {
            // Copies the message, redacts the nested position_v2 through its own adapter and drops
            // the unknown fields; every scalar field is kept unchanged.
            Builder builder = value.newBuilder();
            if (builder.position_v2 != null) builder.position_v2 = PositionV2.ADAPTER.redact(builder.position_v2);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
