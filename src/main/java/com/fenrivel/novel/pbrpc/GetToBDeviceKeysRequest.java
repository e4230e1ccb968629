/*
 * Models a message with no declared fields. Its only content is the unknown tagged bytes it was
 * decoded with, which ADAPTER keeps and writes back verbatim. Every tag in the input goes to the
 * unknown-field buffer, so a request built with no unknown fields encodes to zero bytes. Equality
 * and hashing depend only on those bytes.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;

import java.io.IOException;

public final class GetToBDeviceKeysRequest extends Message<GetToBDeviceKeysRequest, GetToBDeviceKeysRequest.Builder> {
    public static final ProtoAdapter<GetToBDeviceKeysRequest> ADAPTER = new ProtoAdapter_GetToBDeviceKeysRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Equivalent to a request decoded from empty input.
     */
    public GetToBDeviceKeysRequest() {
        this(ByteString.EMPTY);
    }

    public GetToBDeviceKeysRequest(ByteString unknownFields) {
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
        if (!(other instanceof GetToBDeviceKeysRequest)) return false;
        GetToBDeviceKeysRequest o = (GetToBDeviceKeysRequest) other;
        // Two requests are equal exactly when their unknown bytes match.
        return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
        // Not cached like the classes that have fields; it delegates straight to the byte string.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The builder is empty, so replace(0, 2, ...) inserts the name at the start and the result
        // is always "GetToBDeviceKeysRequest{}".
        return builder.replace(0, 2, "GetToBDeviceKeysRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetToBDeviceKeysRequest, Builder> {
        public Builder() {
        }

        @Override
        public GetToBDeviceKeysRequest build() {
            // Nothing can be missing, so build() never throws.
            return new GetToBDeviceKeysRequest(super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetToBDeviceKeysRequest extends ProtoAdapter<GetToBDeviceKeysRequest> {
        public ProtoAdapter_GetToBDeviceKeysRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetToBDeviceKeysRequest.class);
        }

        @Override
        public int encodedSize(GetToBDeviceKeysRequest value) {
            // The size is just the length of the unknown bytes, for example 0 for a request built
            // with no unknown fields.
            int encodedSize = 0;
            encodedSize += value.unknownFields().size();
            return encodedSize;
        }

        @Override
        public void encode(ProtoWriter writer, GetToBDeviceKeysRequest value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetToBDeviceKeysRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Every tag falls through to default, so the switch only skips and records them.
            for (int tag; (tag = reader.nextTag()) != -1;) {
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
        public GetToBDeviceKeysRequest redact(GetToBDeviceKeysRequest value) {
            // Dropping the unknown fields leaves a request with nothing to encode.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
