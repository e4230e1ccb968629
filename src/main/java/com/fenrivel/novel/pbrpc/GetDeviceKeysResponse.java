/*
 * Defines a protobuf response message carrying two optional strings, did_crypto_aes_key (tag 1)
 * and device_token_aes_key (tag 2). It is built through the nested Builder or decoded by the
 * nested ProtoAdapter. Unrecognised tags are kept as raw bytes and written back after the known
 * fields. Neither field is required, so build() accepts nulls, and equals, hashCode and toString
 * all guard against them.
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

public final class GetDeviceKeysResponse extends Message<GetDeviceKeysResponse, GetDeviceKeysResponse.Builder> {
    public static final ProtoAdapter<GetDeviceKeysResponse> ADAPTER = new ProtoAdapter_GetDeviceKeysResponse();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_DID_CRYPTO_AES_KEY = "";

    public static final String DEFAULT_DEVICE_TOKEN_AES_KEY = "";

    /**
     * Optional: the field may be null after decoding when tag 1 is absent, and it is then omitted
     * on encode.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String did_crypto_aes_key;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String device_token_aes_key;

    /**
     * Creates a message with no unknown fields.
     */
    public GetDeviceKeysResponse(String did_crypto_aes_key, String device_token_aes_key) {
        this(did_crypto_aes_key, device_token_aes_key, ByteString.EMPTY);
    }

    public GetDeviceKeysResponse(String did_crypto_aes_key, String device_token_aes_key,
                                 ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.did_crypto_aes_key = did_crypto_aes_key;
        this.device_token_aes_key = device_token_aes_key;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies both strings and the unknown bytes so that an unchanged build() returns an equal
        // message.
        builder.did_crypto_aes_key = did_crypto_aes_key;
        builder.device_token_aes_key = device_token_aes_key;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetDeviceKeysResponse)) return false;
        GetDeviceKeysResponse o = (GetDeviceKeysResponse) other;
        // Internal.equals counts two nulls as equal, so two empty responses with the same unknown
        // bytes compare equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(did_crypto_aes_key, o.did_crypto_aes_key)
                && Internal.equals(device_token_aes_key, o.device_token_aes_key);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed. With
        // unknown-bytes hash h and both keys null the result is h·37·37, and an actual 0 is
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (did_crypto_aes_key != null ? did_crypto_aes_key.hashCode() : 0);
            result = result * 37 + (device_token_aes_key != null ? device_token_aes_key.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed, each as ", name=value", and the key strings appear in
        // full.
        if (did_crypto_aes_key != null) builder.append(", did_crypto_aes_key=").append(did_crypto_aes_key);
        if (device_token_aes_key != null) builder.append(", device_token_aes_key=").append(device_token_aes_key);
        // Hands the text, the range 0 to 2 covering the leading ", ", the prefix and the closing
        // brace to FieldUtils.wrapFields.
        return FieldUtils.wrapFields(builder, 0, 2, "GetDeviceKeysResponse{", '}');
    }

    public static final class Builder extends Message.Builder<GetDeviceKeysResponse, Builder> {
        public String did_crypto_aes_key;

        public String device_token_aes_key;

        /**
         * Setters return the builder for chaining and accept null, which clears the field.
         */
        public GetDeviceKeysResponse.Builder did_crypto_aes_key(String did_crypto_aes_key) {
            this.did_crypto_aes_key = did_crypto_aes_key;
            return this;
        }

        public GetDeviceKeysResponse.Builder device_token_aes_key(String device_token_aes_key) {
            this.device_token_aes_key = device_token_aes_key;
            return this;
        }

        @Override
        public GetDeviceKeysResponse build() {
            // No required-field check, so a builder with both fields null still builds and encodes
            // to just its unknown bytes.
            return new GetDeviceKeysResponse(did_crypto_aes_key, device_token_aes_key, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetDeviceKeysResponse extends ProtoAdapter<GetDeviceKeysResponse> {
        public ProtoAdapter_GetDeviceKeysResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetDeviceKeysResponse.class);
        }

        @Override
        public int encodedSize(GetDeviceKeysResponse value) {
            // A null key adds 0; a 16-character ASCII key in tag 1 adds 18 bytes (1 tag, 1 length,
            // 16 data).
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.did_crypto_aes_key)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_token_aes_key)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetDeviceKeysResponse value) throws IOException {
            // Writes tag 1, then tag 2, then the unknown bytes; this order has to match the sum in
            // encodedSize.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.did_crypto_aes_key);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_token_aes_key);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetDeviceKeysResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    case 1: builder.did_crypto_aes_key(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.device_token_aes_key(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognised tags are buffered by the reader and reattached through
                        // endMessageAndGetUnknownFields, which keeps them through a decode
                        // followed by an encode.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetDeviceKeysResponse redact(GetDeviceKeysResponse value) {
            // Only unknown bytes are removed; both key strings stay in the redacted copy because
            // neither is marked for redaction.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
