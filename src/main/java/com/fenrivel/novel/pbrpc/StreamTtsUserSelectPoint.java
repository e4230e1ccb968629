/*
 * Holds a Wire protobuf message that pairs an int32 sentence index with a nested ReaderPoint. The
 * Builder collects values, and build() passes them with any collected unknown fields to the full
 * constructor; newBuilder() copies an instance back into a Builder. The nested adapter writes the
 * index under tag 1 and the point under tag 2, reads tags back into a Builder, and keeps unknown
 * tags as unknown fields. Redaction also redacts the nested point through ReaderPoint's own
 * adapter.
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

public final class StreamTtsUserSelectPoint extends Message<StreamTtsUserSelectPoint, StreamTtsUserSelectPoint.Builder> {
    public static final ProtoAdapter<StreamTtsUserSelectPoint> ADAPTER = new ProtoAdapter_StreamTtsUserSelectPoint();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied by the constructors or Builder, so an unset index stays null and is omitted when
     * encoded.
     */
    public static final Integer DEFAULT_TTS_SENTENCE_INDEX = 0;

    /**
     * 听到哪个句子
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer tts_sentence_index;

    /**
     * 句子开始的位置
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.ReaderPoint#ADAPTER",
            tag = 2
    )
    public final ReaderPoint start_point;

    public StreamTtsUserSelectPoint(Integer tts_sentence_index, ReaderPoint start_point) {
        this(tts_sentence_index, start_point, ByteString.EMPTY);
    }

    /**
     * Both fields may be null; no check or default is applied.
     */
    public StreamTtsUserSelectPoint(Integer tts_sentence_index, ReaderPoint start_point, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tts_sentence_index = tts_sentence_index;
        this.start_point = start_point;
    }

    /**
     * start_point is carried over by reference, not copied.
     */
    public StreamTtsUserSelectPoint.Builder newBuilder() {
        StreamTtsUserSelectPoint.Builder builder = new StreamTtsUserSelectPoint.Builder();
        builder.tts_sentence_index = this.tts_sentence_index;
        builder.start_point = this.start_point;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public int hashCode() {
        // The cached value uses 0 as "not yet computed", so a real hash of 0 is recomputed on each
        // call.
        int result = this.hashCode;
        if (result == 0) {
            result = super.unknownFields().hashCode();
            // Running hash times 37 plus the field's hash, with null counting as 0. For example,
            // an unknown-field hash h and index 3 give h*37+3 here.
            result = result * 37 + (this.tts_sentence_index != null ? this.tts_sentence_index.hashCode() : 0);
            result = result * 37 + (this.start_point != null ? this.start_point.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.tts_sentence_index != null) {
            builder.append(", tts_sentence_index=").append(this.tts_sentence_index);
        }

        // The nested point is appended using its own toString.
        if (this.start_point != null) {
            builder.append(", start_point=").append(this.start_point);
        }

        return FieldUtils.wrapFields(builder, 0, 2, "StreamTtsUserSelectPoint{", '}');
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof StreamTtsUserSelectPoint)) {
            return false;
        } else {
            StreamTtsUserSelectPoint o = (StreamTtsUserSelectPoint)other;
            // Compares unknown fields first, then the index, then the point, each null-safe and
            // stopping at the first mismatch.
            return !super.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.tts_sentence_index, o.tts_sentence_index) ? false : Internal.equals(this.start_point, o.start_point));
        }
    }

    public static final class ProtoAdapter_StreamTtsUserSelectPoint extends ProtoAdapter<StreamTtsUserSelectPoint> {
        public ProtoAdapter_StreamTtsUserSelectPoint() {
            super(FieldEncoding.LENGTH_DELIMITED, StreamTtsUserSelectPoint.class);
        }

        public int encodedSize(StreamTtsUserSelectPoint value) {
            // ReaderPoint's tagged size covers the tag byte, the length prefix and the nested
            // message's bytes; a null point adds 0.
            int size = ProtoAdapter.INT32.encodedSizeWithTag(1, value.tts_sentence_index);
            size += ReaderPoint.ADAPTER.encodedSizeWithTag(2, value.start_point);
            size += value.unknownFields().size();
            return size;
        }

        public void encode(ProtoWriter writer, StreamTtsUserSelectPoint value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tts_sentence_index);
            // Written in tag order, then the raw unknown bytes, matching the sum in encodedSize.
            ReaderPoint.ADAPTER.encodeWithTag(writer, 2, value.start_point);
            writer.writeBytes(value.unknownFields());
        }

        public StreamTtsUserSelectPoint decode(ProtoReader reader) throws IOException {
            StreamTtsUserSelectPoint.Builder builder = new StreamTtsUserSelectPoint.Builder();
            // The token must be handed to endMessageAndGetUnknownFields to finish reading this
            // message.
            long token = reader.beginMessage();

            while(true) {
                int tag;
                while((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            builder.tts_sentence_index(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            // The point is read as a length-delimited sub-message. A repeated tag
                            // 2 replaces the earlier point instead of merging with it.
                            builder.start_point(ReaderPoint.ADAPTER.decode(reader));
                            break;
                        default:
                            // Unknown tags are buffered by the reader and attached to the Builder
                            // after the loop ends.
                            reader.readUnknownField(tag);
                    }
                }

                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }
        }

        public StreamTtsUserSelectPoint redact(StreamTtsUserSelectPoint value) {
            StreamTtsUserSelectPoint.Builder builder = value.newBuilder();
            // Only a present point is redacted; an unset one stays null.
            if (builder.start_point != null) {
                builder.start_point = (ReaderPoint)ReaderPoint.ADAPTER.redact(builder.start_point);
            }

            // Unknown fields are dropped after the nested redaction, so neither level keeps them.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The public fields may be set directly or through the chained setters, which return this.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<StreamTtsUserSelectPoint, StreamTtsUserSelectPoint.Builder> {
        public Integer tts_sentence_index;

        public ReaderPoint start_point;

        public Builder() {
        }

        public StreamTtsUserSelectPoint.Builder tts_sentence_index(Integer tts_sentence_index) {
            this.tts_sentence_index = tts_sentence_index;
            return this;
        }

        public StreamTtsUserSelectPoint.Builder start_point(ReaderPoint start_point) {
            this.start_point = start_point;
            return this;
        }

        /**
         * Nothing is required, so build() accepts nulls for either field.
         */
        public StreamTtsUserSelectPoint build() {
            return new StreamTtsUserSelectPoint(this.tts_sentence_index, this.start_point, super.buildUnknownFields());
        }
    }
}
