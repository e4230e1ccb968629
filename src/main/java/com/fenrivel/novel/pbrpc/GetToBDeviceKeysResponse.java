/*
 * Carries one optional string field, did_crypto_aes_key, under protobuf tag 1, which ADAPTER
 * sizes, writes and reads with Wire's STRING codec. Nothing is required, so build() always
 * succeeds, and input without tag 1 yields a null field rather than the declared default. Unknown
 * tags are collected during decode and written back after tag 1 on encode. Instances are immutable
 * and are changed only through newBuilder and build().
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class GetToBDeviceKeysResponse extends Message<GetToBDeviceKeysResponse, GetToBDeviceKeysResponse.Builder> {
    public static final ProtoAdapter<GetToBDeviceKeysResponse> ADAPTER = new ProtoAdapter_GetToBDeviceKeysResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Declared default, never applied by this class, so readers get null when tag 1 is absent.
     */
    public static final String DEFAULT_DID_CRYPTO_AES_KEY = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String did_crypto_aes_key;

    public GetToBDeviceKeysResponse(String did_crypto_aes_key) {
        this(did_crypto_aes_key, ByteString.EMPTY);
    }

    public GetToBDeviceKeysResponse(String did_crypto_aes_key, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.did_crypto_aes_key = did_crypto_aes_key;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.did_crypto_aes_key = did_crypto_aes_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetToBDeviceKeysResponse)) return false;
        GetToBDeviceKeysResponse o = (GetToBDeviceKeysResponse) other;
        // Internal.equals handles nulls, so two responses without the field are equal when their
        // unknown bytes match.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(did_crypto_aes_key, o.did_crypto_aes_key);
    }

    @Override
    public int hashCode() {
        // Cached with 0 as the not-yet-computed marker. A null field adds 0, giving U*37 for
        // unknown-bytes hash U.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (did_crypto_aes_key != null ? did_crypto_aes_key.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // When the field is null nothing is appended, and the result is
        // "GetToBDeviceKeysResponse{}".
        if (did_crypto_aes_key != null) builder.append(", did_crypto_aes_key=").append(did_crypto_aes_key);
        return builder.replace(0, 2, "GetToBDeviceKeysResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetToBDeviceKeysResponse, Builder> {
        public String did_crypto_aes_key;

        public Builder() {
        }

        public Builder did_crypto_aes_key(String did_crypto_aes_key) {
            this.did_crypto_aes_key = did_crypto_aes_key;
            return this;
        }

        @Override
        public GetToBDeviceKeysResponse build() {
            // There is no presence check on the field, so null builds too.
            return new GetToBDeviceKeysResponse(did_crypto_aes_key, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetToBDeviceKeysResponse extends ProtoAdapter<GetToBDeviceKeysResponse> {
        public ProtoAdapter_GetToBDeviceKeysResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetToBDeviceKeysResponse.class);
        }

        @Override
        public int encodedSize(GetToBDeviceKeysResponse value) {
            int encodedSize = 0;
            // Must equal what encode writes: a one-byte key for tag 1, a varint length and the
            // UTF-8 bytes. A 16-character ASCII value therefore costs 1 + 1 + 16 = 18 bytes.
            encodedSize += ProtoAdapter.STRING.encodedSizeWithTag(1, value.did_crypto_aes_key);
            encodedSize += value.unknownFields().size();
            return encodedSize;
        }

        @Override
        public void encode(ProtoWriter writer, GetToBDeviceKeysResponse value) throws IOException {
            // encodeWithTag skips a null value. The unknown bytes always follow the known field.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.did_crypto_aes_key);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetToBDeviceKeysResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // A repeated tag 1 overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.did_crypto_aes_key(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Uses the token from beginMessage, so it must come after the loop has read the whole
            // message.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetToBDeviceKeysResponse redact(GetToBDeviceKeysResponse value) {
            // Removes only the unknown fields; did_crypto_aes_key is copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
