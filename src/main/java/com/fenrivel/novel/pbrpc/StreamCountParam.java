/*
 * Holds a Wire protobuf message with an int64 count, a StreamCountType and a StreamCountScene. The
 * nested Builder collects values, and build() hands them with any collected unknown fields to the
 * full constructor; newBuilder() copies an instance back into a Builder. The nested adapter writes
 * the fields under tags 1 to 3 and decodes by feeding tags into a Builder. Unknown tags and
 * unrecognised enum numbers are kept as unknown fields, so they are written back out when the
 * message is re-encoded. equals and hashCode both include those unknown fields.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import helper.text.builder.outline.FieldUtils;

import okio.ByteString;

import java.io.IOException;

public final class StreamCountParam extends Message<StreamCountParam, StreamCountParam.Builder> {
    /**
     * The constructor passes this shared adapter to the base class, so encoding an instance goes
     * through it.
     */
    public static final ProtoAdapter<StreamCountParam> ADAPTER = new ProtoAdapter_StreamCountParam();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors and Builder never apply the default constants; a field left unset stays
     * null and is skipped when encoded.
     */
    public static final Long DEFAULT_STREAM_COUNT = 0L;

    public static final StreamCountType DEFAULT_STREAM_TYPE = StreamCountType.Daily;

    public static final StreamCountScene DEFAULT_SCENE = StreamCountScene.StreamCountScene_Unknown;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1
    )
    public final Long stream_count;

    /**
     * 类型
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.StreamCountType#ADAPTER",
            tag = 2
    )
    public final StreamCountType stream_type;

    /**
     * 场景
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.StreamCountScene#ADAPTER",
            tag = 3
    )
    public final StreamCountScene scene;

    public StreamCountParam(Long stream_count, StreamCountType stream_type, StreamCountScene scene) {
        this(stream_count, stream_type, scene, ByteString.EMPTY);
    }

    /**
     * Any of the three fields may be null; no check or default is applied here.
     */
    public StreamCountParam(Long stream_count, StreamCountType stream_type, StreamCountScene scene, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.stream_count = stream_count;
        this.stream_type = stream_type;
        this.scene = scene;
    }

    /**
     * Copies the fields and unknown fields into a new Builder, so changes made through it never
     * alter this instance, whose fields are final.
     */
    public StreamCountParam.Builder newBuilder() {
        StreamCountParam.Builder builder = new StreamCountParam.Builder();
        builder.stream_count = this.stream_count;
        builder.stream_type = this.stream_type;
        builder.scene = this.scene;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public int hashCode() {
        // The hash is cached in the base class's hashCode field, where 0 means not yet computed; a
        // hash that really works out to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = super.unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. For example, with unknown-field hash h and stream_count 5 (Long
            // hash 5), the value after this line is h*37+5.
            result = result * 37 + (this.stream_count != null ? this.stream_count.hashCode() : 0);
            result = result * 37 + (this.stream_type != null ? this.stream_type.hashCode() : 0);
            result = result * 37 + (this.scene != null ? this.scene.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are appended, each as ", name=value"; the text is then passed to
        // FieldUtils along with the class-name prefix and the closing brace.
        if (this.stream_count != null) {
            builder.append(", stream_count=").append(this.stream_count);
        }

        if (this.stream_type != null) {
            builder.append(", stream_type=").append(this.stream_type);
        }

        if (this.scene != null) {
            builder.append(", scene=").append(this.scene);
        }

        return FieldUtils.replaceAndAppend(builder, 0, 2, "StreamCountParam{", '}');
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof StreamCountParam)) {
            return false;
        } else {
            StreamCountParam o = (StreamCountParam)other;
            // Unknown fields are compared first, then each field with a null-safe check. Two
            // instances with equal fields but different retained unknown bytes are therefore not
            // equal.
            return !super.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.stream_count, o.stream_count) ? false : (!Internal.equals(this.stream_type, o.stream_type) ? false : Internal.equals(this.scene, o.scene)));
        }
    }

    public static final class ProtoAdapter_StreamCountParam extends ProtoAdapter<StreamCountParam> {
        public ProtoAdapter_StreamCountParam() {
            super(FieldEncoding.LENGTH_DELIMITED, StreamCountParam.class);
        }

        public int encodedSize(StreamCountParam value) {
            // Wire's tagged size helpers count 0 for a null value, so unset fields add nothing;
            // retained unknown bytes are added at their raw length.
            int size = ProtoAdapter.INT64.encodedSizeWithTag(1, value.stream_count);
            size += StreamCountType.ADAPTER.encodedSizeWithTag(2, value.stream_type);
            size += StreamCountScene.ADAPTER.encodedSizeWithTag(3, value.scene);
            size += value.unknownFields().size();
            return size;
        }

        public void encode(ProtoWriter writer, StreamCountParam value) throws IOException {
            // Fields are written in tag order, followed by the raw unknown bytes. This must stay
            // in step with encodedSize, which supplies the length prefix when the message is
            // nested.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.stream_count);
            StreamCountType.ADAPTER.encodeWithTag(writer, 2, value.stream_type);
            StreamCountScene.ADAPTER.encodeWithTag(writer, 3, value.scene);
            writer.writeBytes(value.unknownFields());
        }

        public StreamCountParam decode(ProtoReader reader) throws IOException {
            StreamCountParam.Builder builder = new StreamCountParam.Builder();
            // The token from beginMessage must be passed to endMessageAndGetUnknownFields to close
            // this message's bounds.
            long token = reader.beginMessage();

            // The outer loop never repeats, because the body returns once nextTag reports the end
            // with -1.
            while(true) {
                int tag;
                while((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            builder.stream_count(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 2:
                            try {
                                // An enum number with no matching constant throws. The raw number
                                // is then kept as a varint unknown field under the same tag so it
                                // survives re-encoding, and stream_type is left as it was.
                                builder.stream_type(StreamCountType.ADAPTER.decode(reader));
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                            }
                            break;
                        case 3:
                            try {
                                builder.scene(StreamCountScene.ADAPTER.decode(reader));
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                            }
                            break;
                        default:
                            // Tags other than 1 to 3 are buffered by the reader and come back with
                            // the unknown fields at the end.
                            reader.readUnknownField(tag);
                    }
                }

                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }
        }

        public StreamCountParam redact(StreamCountParam value) {
            // No field is marked redacted, so redaction only drops the unknown fields.
            StreamCountParam.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The public fields may be set directly or through the chained setters, each of which returns
     * this.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<StreamCountParam, Builder> {
        public Long stream_count;

        public StreamCountType stream_type;

        public StreamCountScene scene;

        public Builder() {
        }

        public StreamCountParam.Builder stream_count(Long stream_count) {
            this.stream_count = stream_count;
            return this;
        }

        public StreamCountParam.Builder stream_type(StreamCountType stream_type) {
            this.stream_type = stream_type;
            return this;
        }

        public StreamCountParam.Builder scene(StreamCountScene scene) {
            this.scene = scene;
            return this;
        }

        /**
         * No field is required or defaulted, so build() accepts any mix of nulls.
         */
        public StreamCountParam build() {
            return new StreamCountParam(this.stream_count, this.stream_type, this.scene, super.buildUnknownFields());
        }
    }
}
