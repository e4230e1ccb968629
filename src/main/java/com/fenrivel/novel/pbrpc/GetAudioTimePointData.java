/*
 * Holds a protobuf message with a repeated list of AudioTimePoint entries under tag 1 and two
 * optional strings under tags 2 and 3, together with any unrecognised bytes kept as unknown
 * fields. The nested adapter turns it into wire bytes and back, handing each list element to
 * AudioTimePoint.ADAPTER and each string to ProtoAdapter.STRING. Decoding fills a Builder field by
 * field and finishes with build(). newBuilder goes the other way, so an instance can be edited and
 * rebuilt. Equality, hashing, text output and redaction all work over the same three fields plus
 * the unknown bytes.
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
import java.util.List;

public final class GetAudioTimePointData extends Message<GetAudioTimePointData, GetAudioTimePointData.Builder> {
    public static final String DEFAULT_TTS_CONTENT_MD5 = "";

    public static final String DEFAULT_VID = "";

    /**
     * Single adapter instance that each constructor passes to the Message super constructor and
     * that does all encoding, decoding and redaction of this type.
     */
    public static final ProtoAdapter<GetAudioTimePointData> ADAPTER = new ProtoAdapter_GetAudioTimePointData();

    private static final long serialVersionUID = 0L;

    /**
     * Repeated tag 1: each element is its own tagged entry on the wire, so an empty list writes
     * nothing and decoding appends one element for each occurrence.
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.AudioTimePoint#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<AudioTimePoint> time_points;

    /**
     * Optional string, where null means not set; toString leaves it out when null, and equals and
     * hashCode treat null as a value of its own.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tts_content_md5;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String vid;

    public GetAudioTimePointData(List<AudioTimePoint> time_points, String tts_content_md5, String vid) {
        this(time_points, tts_content_md5, vid, ByteString.EMPTY);
    }

    public GetAudioTimePointData(List<AudioTimePoint> time_points, String tts_content_md5, String vid,
                                 ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.time_points = Internal.immutableCopyOf("time_points", time_points);
        this.tts_content_md5 = tts_content_md5;
        this.vid = vid;
    }

    /**
     * Copies all three fields and the unknown fields into a fresh Builder, so build() without
     * changes yields a message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.time_points = Internal.copyOf(this.time_points);
        builder.tts_content_md5 = this.tts_content_md5;
        builder.vid = this.vid;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetAudioTimePointData)) {
            return false;
        }
        GetAudioTimePointData o = (GetAudioTimePointData) other;
        // Unknown fields take part in equality, and Internal.equals lets two null strings compare
        // equal, so two messages that both lack a vid can still match.
        return unknownFields().equals(o.unknownFields())
                && time_points.equals(o.time_points)
                && Internal.equals(tts_content_md5, o.tts_content_md5)
                && Internal.equals(vid, o.vid);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet cached, so a result of zero is recomputed on each call. After
        // FieldUtils.addHash folds in the list, the md5 hash is added and the sum is multiplied by
        // 37, then the vid hash is added; a null string counts as 0. Example: if the list step
        // gives 10, the md5 hash is 3 and vid is null, the result is (10+3)*37+0 = 481.
        if (hashCode == 0) {
            int temp = unknownFields().hashCode() * 37;
            temp = FieldUtils.addHash(time_points, temp, 37);
            String str = tts_content_md5;
            int temp3 = (temp + (str != null ? str.hashCode() : 0)) * 37;
            String str2 = vid;
            hashCode = temp3 + (str2 != null ? str2.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!time_points.isEmpty()) {
            builder.append(", time_points=");
            builder.append(time_points);
        }
        // Null strings are left out of the text, and the isEmpty check above skips an empty list;
        // each part starts with ", " before wrapFields adds the class prefix.
        if (tts_content_md5 != null) {
            builder.append(", tts_content_md5=");
            builder.append(tts_content_md5);
        }
        if (vid != null) {
            builder.append(", vid=");
            builder.append(vid);
        }
        return FieldUtils.wrapFields(builder, 0, 2, "GetAudioTimePointData{", '}');
    }

    public static final class ProtoAdapter_GetAudioTimePointData extends ProtoAdapter<GetAudioTimePointData> {
        public ProtoAdapter_GetAudioTimePointData() {
            super(FieldEncoding.LENGTH_DELIMITED, GetAudioTimePointData.class);
        }

        @Override
        public int encodedSize(GetAudioTimePointData value) {
            // Must add up exactly the bytes encode writes, in the same fields, or any length
            // prefix taken from it would disagree with the output.
            return AudioTimePoint.ADAPTER.asRepeated().encodedSizeWithTag(1, value.time_points)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.tts_content_md5)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.vid)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetAudioTimePointData value) throws IOException {
            AudioTimePoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.time_points);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tts_content_md5);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vid);
            // Unknown bytes go last, so fields this code does not know survive a
            // decode-then-encode pass.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetAudioTimePointData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // -1 ends the message. Tag 1 appends one element each time it appears. If tag 2 or
                // 3 appears more than once, the later value replaces the earlier one through the
                // setter. Any other tag is kept as an unknown field.
                int it = reader.nextTag();
                if (it == -1) {
                    break;
                } else if (it == 1) {
                    builder.time_points.add(AudioTimePoint.ADAPTER.decode(reader));
                } else if (it == 2) {
                    builder.tts_content_md5(ProtoAdapter.STRING.decode(reader));
                } else if (it != 3) {
                    reader.readUnknownField(it);
                } else {
                    builder.vid(ProtoAdapter.STRING.decode(reader));
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetAudioTimePointData redact(GetAudioTimePointData value) {
            // Only list elements are redacted, each by AudioTimePoint.ADAPTER; both strings are
            // kept as they are, and the unknown fields are dropped.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.time_points, AudioTimePoint.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetAudioTimePointData, Builder> {
        /**
         * Both strings start as null, so a builder that never sets them builds a message in which
         * both are absent.
         */
        public String tts_content_md5;

        public String vid;

        public List<AudioTimePoint> time_points;

        public Builder() {
            // Starts with an empty mutable list so that decode can add elements directly.
            this.time_points = Internal.newMutableList();
        }

        /**
         * Accepts null, which marks the field as not set again.
         */
        public Builder tts_content_md5(String tts_content_md52) {
            this.tts_content_md5 = tts_content_md52;
            return this;
        }

        public Builder vid(String vid2) {
            this.vid = vid2;
            return this;
        }

        /**
         * Rejects null elements, then stores the caller's list itself, so later edits the caller
         * makes to it change what build() sees.
         */
        public Builder time_points(List<AudioTimePoint> time_points2) {
            Internal.checkElementsNotNull(time_points2);
            this.time_points = time_points2;
            return this;
        }

        @Override
        public GetAudioTimePointData build() {
            // buildUnknownFields returns whatever was passed to addUnknownFields, which includes
            // the unknown bytes decode gathered from the reader.
            return new GetAudioTimePointData(this.time_points, this.tts_content_md5, this.vid, super.buildUnknownFields());
        }
    }
}
