/*
 * Defines a protobuf request message that declares no fields, so its entire content is whatever
 * unknown-field bytes it was built or decoded with. A Builder and the nested adapter handle
 * construction and wire encoding, and both pass those bytes through unchanged.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;

import java.io.IOException;

public final class GetDeviceKeysRequest extends Message<GetDeviceKeysRequest, GetDeviceKeysRequest.Builder> {
    public static final ProtoAdapter<GetDeviceKeysRequest> ADAPTER = new ProtoAdapter_GetDeviceKeysRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Yields the empty message, which encodes to zero bytes.
     */
    public GetDeviceKeysRequest() {
        this(ByteString.EMPTY);
    }

    public GetDeviceKeysRequest(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetDeviceKeysRequest)) return false;
        GetDeviceKeysRequest o = (GetDeviceKeysRequest) other;
        // With no declared fields, equality rests solely on the unknown-field bytes.
        return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
        // Not cached in the inherited hashCode field, unlike messages that have fields; it is
        // recomputed from the unknown bytes on each call.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The builder is empty, and StringBuilder.replace clamps the end index 2 to length 0, so
        // the result is always "GetDeviceKeysRequest{}".
        return builder.replace(0, 2, "GetDeviceKeysRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetDeviceKeysRequest, Builder> {
        @Override
        public GetDeviceKeysRequest build() {
            return new GetDeviceKeysRequest(super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetDeviceKeysRequest extends ProtoAdapter<GetDeviceKeysRequest> {
        public ProtoAdapter_GetDeviceKeysRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceKeysRequest.class);
        }

        @Override
        public int encodedSize(GetDeviceKeysRequest value) {
            // The size is exactly the length of the unknown bytes, so a default instance measures
            // 0.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetDeviceKeysRequest value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetDeviceKeysRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Every tag falls to default, so each field read ends up in the unknown bytes.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetDeviceKeysRequest redact(GetDeviceKeysRequest value) {
            // Clearing the unknown bytes leaves nothing, so redaction always yields an empty
            // message.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
